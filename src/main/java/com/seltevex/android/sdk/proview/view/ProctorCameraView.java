/*
 * A frame layout that hosts a proctoring camera and passes every control call on to a camera
 * object built in init. That camera object is created only when the shared session instance
 * exists. It receives this view's own id, so the camera fragment is placed inside this view. Until
 * init succeeds, each start, stop, pause or resume call does nothing but take the error path. That
 * path shows a message on the view and reports error code 124 to the listener.
 */
package com.seltevex.android.sdk.proview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.seltevex.android.sdk.proview.R;
import com.seltevex.android.sdk.proview.view.listeners.ProctorCameraListener;

import unnamed.ImageHelper;
import unnamed.SeltevexProviewSession;

@Keep
public final class ProctorCameraView extends FrameLayout implements SeltevexProctorCamera
{
    /**
     * Null until an init call finds a live session; each control method checks it before passing
     * the call on.
     */
    private SeltevexProctorCamera seltevexProctorCamera;
    /**
     * Stored before the session check, so the error path can still reach the caller when init
     * fails.
     */
    private ProctorCameraListener proctorCameraListener;

    public ProctorCameraView(@NonNull Context context, @NonNull AttributeSet attributeSet)
    {
        super(context, attributeSet);
    }

    @Override
    public void init(@NonNull AppCompatActivity activity, @NonNull ProctorCameraListener cameraListener)
    {
        this.proctorCameraListener = cameraListener;
        SeltevexProviewSession photoConfigRepository = SeltevexProviewSession.instance;
        if (photoConfigRepository != null) {
            // getId() becomes the container the camera fragment is placed into, so this view needs
            // an id that a fragment transaction can find.
            seltevexProctorCamera = SeltevexProctorCamera.Companion.createProctorCamera(getContext(), getId(),
                    photoConfigRepository);
            seltevexProctorCamera.init(activity, cameraListener);
        } else {
            giveErrorCallback();
        }
    }

    @Override
    public void init(@NonNull Fragment fragment, @NonNull ProctorCameraListener cameraListener)
    {
        this.proctorCameraListener = cameraListener;
        SeltevexProviewSession photoConfigRepository = SeltevexProviewSession.instance;
        if (photoConfigRepository != null) {
            seltevexProctorCamera = SeltevexProctorCamera.Companion.createProctorCamera(getContext(), getId(),
                    photoConfigRepository);
            seltevexProctorCamera.init(fragment, cameraListener);
        } else {
            giveErrorCallback();
        }
    }

    /**
     * Shared failure path for a missing session or a control call made before init. The message is
     * always shown, but the listener is called only if some init call has already stored one.
     */
    private void giveErrorCallback()
    {
        String message = getContext().getString(R.string.proview_error_session_not_initialized);
        ImageHelper.showError(this, "Proctoring failed : "+message);
        if (proctorCameraListener != null) {
            // error code for a session that was not initialized
            proctorCameraListener.onError(124);
        }
    }

    @Override
    public void startProctoring()
    {
        // The same pattern repeats in all four control methods: pass the call on once init has
        // built the camera, otherwise report the uninitialized-session error.
        if (seltevexProctorCamera != null) {
            seltevexProctorCamera.startProctoring();
        } else {
            giveErrorCallback();
        }
    }

    @Override
    public void stopProctoring()
    {
        if (seltevexProctorCamera != null) {
            seltevexProctorCamera.stopProctoring();
        } else {
            giveErrorCallback();
        }
    }

    @Override
    public void pauseProctoring()
    {
        if (seltevexProctorCamera != null) {
            seltevexProctorCamera.pauseProctoring();
        } else {
            giveErrorCallback();
        }
    }

    @Override
    public void resumeProctoring()
    {
        if (seltevexProctorCamera != null) {
            seltevexProctorCamera.resumeProctoring();
        } else {
            giveErrorCallback();
        }
    }
}
