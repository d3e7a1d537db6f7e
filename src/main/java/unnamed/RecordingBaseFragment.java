package unnamed;

import android.Manifest;

import androidx.fragment.app.Fragment;

import a.a.a.b.a.d.flow.AuthenticationStep;
import app.camera.wizard.CameraWizardFragment;
import app.internal.sdk.core.proctor.detection.face.vision.event.FaceDetectionEvent;
import app.pelnonix.state.PelnoNixState;

/**
 * Base of the pre-flight's recording screens (the environment check): asks for the camera and
 * microphone, keeps the recording flag and turns the recorder's events into the screen's hooks.
 * A finished recording ends the step.
 */
public abstract class RecordingBaseFragment extends PreFlightFragment implements CameraActions {
    public static final int REQUEST_RECORDING_PERMISSIONS = 201;

    public boolean recording;
    public PelnoNixState recorderState = PelnoNixState.Idle.INSTANCE;

    @Override
    public AuthenticationStep getPreFlightState() {
        return AuthenticationStep.ENV_CHECK;
    }

    public final void setRecording(boolean recording) {
        this.recording = recording;
    }

    /** True when the camera and the microphone may be used; otherwise they are asked for. */
    public final boolean checkPermissions() {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        if (PermissionHelper.hasSelfPermissions(requireContext(), permissions)) {
            return true;
        }
        requestPermissions(permissions, REQUEST_RECORDING_PERMISSIONS);
        return false;
    }

    public void dispatchState(PelnoNixState state) {
        recorderState = state;
        if (state instanceof PelnoNixState.RecordComplete) {
            syncParentState();
        }
    }

    /** The recorder (a camera fragment put into this screen) is attached. */
    public abstract void onRecorderReady();

    /** Recording has started. */
    public abstract void startRecording();

    /** A clip was saved at the path. */
    public abstract void onVideoRecorded(String path);

    /** Recording ended without a clip. */
    public void releaseRecorder() {
        recording = false;
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof CameraWizardFragment) {
            onRecorderReady();
        }
    }

    @Override
    public void onRecordingStarted() {
        recording = true;
        startRecording();
    }

    @Override
    public void onVideoSaved(String videoPath) {
        onVideoRecorded(videoPath);
    }

    @Override
    public void onRecordingError(String message) {
        ImageHelper.showMessage(this, message);
        releaseRecorder();
    }

    @Override
    public void onCameraError(String message) {
        ImageHelper.showMessage(this, message);
        releaseRecorder();
    }

    @Override
    public void onFaceDetectionEvent(FaceDetectionEvent event) {
    }
}
