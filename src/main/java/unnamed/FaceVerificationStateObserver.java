/*
 * LiveData observer that turns each FaceRegistrationState into view changes on the registration
 * fragment. Loading shows the spinner group and hides the actions. Success swaps the camera for
 * the success layout and syncs the parent. Failure swaps the camera for the error layout, fills in
 * the reason and deletes the captured file. States that arrive while the fragment has no view are
 * dropped.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.seltevex.android.sdk.proview.R;

/**
 * Shows the face verification state: sending, passed (the step is done) or failed.
 */
public final class FaceVerificationStateObserver<T> implements Observer<T> {
    public final FaceRegistrationFragment2 fragment;

    public FaceVerificationStateObserver(FaceRegistrationFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(T value) {
        FaceRegistrationState state = (FaceRegistrationState) value;
        View view = fragment.mView;
        // A null state or a missing view means there is nothing to update, and calling
        // findViewById on a null view would throw.
        if (state == null || view == null) {
            return;
        }
        if (state.loading) {
            ImageHelper.show(view.findViewById(R.id.groupLoading));
            ImageHelper.hide(view.findViewById(R.id.groupActions));
            return;
        }
        ImageHelper.hide(view.findViewById(R.id.groupLoading));
        // When the state is neither loading, success nor failure, the only change is hiding the
        // loading group; the actions group is not shown again here.
        if (state.success) {
            ImageHelper.hide(view.findViewById(R.id.cameraLayout));
            ImageHelper.show(view.findViewById(R.id.layoutFaceEnrollmentSuccess));
            fragment.syncParentState();
        } else if (state.failure) {
            ImageHelper.hide(view.findViewById(R.id.cameraLayout));
            // Why it failed: the state's message, else the fragment's try-again text.
            fragment.prepareErrorLayout();
            String why = ImageHelper.getMessageText(state.message, view.getContext());
            // An empty message keeps whatever description prepareErrorLayout set.
            if (!why.isEmpty())
                ((TextView) view.findViewById(R.id.layoutFaceEnrollmentError).findViewById(R.id.tv_hw_check_error_description)).setText(why);
            ImageHelper.show(view.findViewById(R.id.layoutFaceEnrollmentError));
            fragment.deleteCapturedFile();
        }
    }
}
