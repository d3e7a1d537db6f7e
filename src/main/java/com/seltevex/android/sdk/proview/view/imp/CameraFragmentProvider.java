/*
 * A zero-argument function used as a lazy initializer that builds the camera wizard fragment. The
 * fragment is set up for the front camera, vision face detection and a blinking recording icon,
 * with no audio bar. Its maximum recording duration is 30000 ms, which is 30 seconds.
 */
package com.seltevex.android.sdk.proview.view.imp;

import app.facedetection.FaceDetectionMode;
import app.camera.wizard.CameraWizardFragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class CameraFragmentProvider extends Lambda implements Function0
{
    public static final CameraFragmentProvider INSTANCE = new CameraFragmentProvider();

    public CameraFragmentProvider()
    {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
    }

    @Override
    public Object invoke()
    {
        FaceDetectionMode configuration = FaceDetectionMode.FACE_DETECTION_VISION;
        // Stored under a key that is read as milliseconds, so 30000 gives 30 seconds.
        Number maxDuration = 30000L;
        CameraWizardFragment.CameraType cameraType = CameraWizardFragment.CameraType.FRONT;
        Bundle bundle = new Bundle();
        bundle.putBoolean("activateFaceDetection", true);
        bundle.putBoolean("activateRecordingBlinkIcon", true);
        bundle.putBoolean("activateAudioBar", false);
        bundle.putSerializable("configuration", configuration);
        bundle.putSerializable("cameraType", cameraType);
        if (maxDuration != null) {
            bundle.putLong("max_duration_in_ms", maxDuration.longValue());
        }
        // Settings reach the fragment only through its arguments bundle.
        Fragment fragment = new CameraWizardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
