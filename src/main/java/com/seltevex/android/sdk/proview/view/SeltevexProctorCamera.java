/*
 * Contract for a proctoring camera that is bound to an activity or fragment through init and then
 * driven through start, stop, pause and resume. It extends LifecycleObserver so an implementation
 * can be added to the host's lifecycle.
 */
package com.seltevex.android.sdk.proview.view;

import android.content.Context;

import androidx.annotation.IdRes;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleObserver;

import com.seltevex.android.sdk.proview.view.imp.SeltevexProctorCameraImp;
import com.seltevex.android.sdk.proview.view.listeners.ProctorCameraListener;

import unnamed.SeltevexProviewSession;

@Keep
public interface SeltevexProctorCamera extends LifecycleObserver
{
    /**
     * Alias for the factory singleton, so callers can write Companion.createProctorCamera(...).
     */
    Factory Companion = Factory.INSTANCE;

    void startProctoring();

    void stopProctoring();

    void pauseProctoring();

    void resumeProctoring();

    void init(@NonNull AppCompatActivity activity, @NonNull ProctorCameraListener cameraListener);

    void init(@NonNull Fragment fragment, @NonNull ProctorCameraListener cameraListener);

    final class Factory
    {
        public static final Factory INSTANCE = new Factory();

        /**
         * Each call builds a new, separate implementation that shares no state with earlier ones.
         */
        public final SeltevexProctorCamera createProctorCamera(@NonNull Context context, @IdRes int containerId,
                @NonNull SeltevexProviewSession seltevexProviewSession)
        {
            return new SeltevexProctorCameraImp(context, containerId, seltevexProviewSession);
        }
    }
}
