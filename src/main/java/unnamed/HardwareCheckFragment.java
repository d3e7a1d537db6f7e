/*
 * Pre-flight step that checks, each time it resumes, whether the device reports any camera and a
 * microphone. When both are present it calls syncParentState. Otherwise it reports the result and,
 * if the parent fragment is a StateManager, asks that parent to move to ENV_CHECK.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import a.a.a.b.a.d.flow.AuthenticationStep;

import com.seltevex.android.sdk.proview.R;

/**
 * Pre-flight hardware check: the device needs a camera and a microphone. Without them the
 * pre-flight goes to the error screen.
 */
public final class HardwareCheckFragment extends PreFlightFragment {

    @Override
    public AuthenticationStep getPreFlightState() {
        // Identifies this screen to the pre-flight flow as FACE_DETECTION.
        return AuthenticationStep.FACE_DETECTION;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageHelper.logScreen(this, "Screen Shown : Hardware Check");
        return inflater.inflate(R.layout.proview_fragment_hardware_check, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        PackageManager packageManager = requireContext().getPackageManager();
        // FEATURE_CAMERA_ANY is true for a front or a back camera, so a device with only a front
        // camera passes.
        boolean camera = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
        boolean microphone = packageManager.hasSystemFeature(PackageManager.FEATURE_MICROPHONE);
        if (camera && microphone) {
            ImageHelper.log(this, "PreFlight hardware check passed.");
            syncParentState();
            return;
        }
        ImageHelper.reportMessage(this, "PreFlight hardware check failed: camera " + camera + ", microphone " + microphone);
        Fragment parent = getParentFragment();
        // With any other parent, the failure is only reported and the screen stays as it is.
        if (parent instanceof StateManager) {
            ((StateManager) parent).updateStep(AuthenticationStep.ENV_CHECK);
        }
    }
}
