/*
 * Observes the face registration state and switches the fragment's views to match. A loading state
 * shows the spinner group and hides the actions. A success state swaps the camera for the success
 * layout and schedules the end of the step. A failure state shows the error layout and the
 * message, then deletes the captured photo.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Observer;

import com.seltevex.android.sdk.proview.R;

/**
 * Shows the face registration state: sending, registered (the step ends 3 s later) or failed.
 */
public final class StateObserver<T> implements Observer<T> {
    public final FaceRegistrationFragment fragment;

    public StateObserver(FaceRegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(T value) {
        FaceRegistrationState state = (FaceRegistrationState) value;
        View view = fragment.mView;
        // Nothing happens for a null state, or before the fragment has a view.
        if (state == null || view == null) {
            return;
        }
        if (state.loading) {
            ImageHelper.show(view.findViewById(R.id.groupLoading));
            ImageHelper.hide(view.findViewById(R.id.groupActions));
            return;
        }
        ImageHelper.hide(view.findViewById(R.id.groupLoading));
        // A state that is neither success nor failure only hides the loading group.
        if (state.success) {
            ImageHelper.hide(view.findViewById(R.id.cameraLayout));
            ImageHelper.show(view.findViewById(R.id.layoutFaceEnrollmentSuccess));
            // FinishTask runs on the main thread 3000 ms after this post.
            new Handler(Looper.getMainLooper()).postDelayed(new FinishTask(fragment), 3000L);
        } else if (state.failure) {
            ImageHelper.hide(view.findViewById(R.id.cameraLayout));
            ImageHelper.show(view.findViewById(R.id.layoutFaceEnrollmentError));
            ImageHelper.showMessage(fragment, state.message);
            fragment.deleteCapturedFile();
        }
    }
}
