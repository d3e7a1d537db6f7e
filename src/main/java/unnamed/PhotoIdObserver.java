/*
 * Observer that draws photo-ID upload state onto an EditorFragment's view. Each PhotoUiState is
 * checked for loading, then success, then error, so a state with several flags set is handled by
 * the first matching branch only. Loading shows the progress bar and disables actions. Success
 * resets the fragment, shows a success panel with the photo stored at the fragment's photoPath in
 * place of the review layout, and schedules a close three seconds later. Error shows the message
 * and enables actions again.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.sdk.identity.verification.core.common.message.UiMessage;

import com.seltevex.android.sdk.proview.R;

import java.io.File;

public final class PhotoIdObserver<T> implements Observer {
    public final EditorFragment fragment;

    public PhotoIdObserver(EditorFragment editorFragment) {
        this.fragment = editorFragment;
    }

    @Override
    public void onChanged(Object o) {
        // Any value other than a PhotoUiState makes this cast throw ClassCastException.
        PhotoUiState state = (PhotoUiState) o;
        EditorFragment editorFragment = this.fragment;
        if (state.isLoading) {
            // Every branch reads views through mView, so the fragment's view must already exist
            // when a state arrives.
            ProgressBar progressBar = (ProgressBar) editorFragment.mView.findViewById(R.id.progressBar);
            ImageHelper.show(progressBar);
            editorFragment.setActionsEnabled(false);
        } else if (state.isSuccess) {
            // The fragment is reset before the success panel is filled, so the steps below build
            // on the reset views.
            editorFragment.finishLoading();
            editorFragment.resetViews();
            View successLayout = editorFragment.mView.findViewById(R.id.layout_photoid_success);
            ((AppCompatImageView) successLayout.findViewById(R.id.placeholder_content)).setBackgroundDrawable(ContextCompat.getDrawable(editorFragment.requireContext(), R.drawable.proview_shape_corners_20dp));
            File file = new File(editorFragment.photoPath);
            // Glide only loads when the file exists; a missing file leaves just the background
            // drawable in place.
            if (file.exists()) {
                View requestLayout = editorFragment.mView.findViewById(R.id.layout_photoid_success);
                com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with((AppCompatImageView) requestLayout.findViewById(R.id.placeholder_content)).load(file);
                View targetLayout = editorFragment.mView.findViewById(R.id.layout_photoid_success);
                request.into((AppCompatImageView) targetLayout.findViewById(R.id.placeholder_content));
            }
            View titleLayout = editorFragment.mView.findViewById(R.id.layout_photoid_success);
            AppCompatTextView appCompatTextView = (AppCompatTextView) titleLayout.findViewById(R.id.placeholder_title);
            appCompatTextView.setText(editorFragment.getString(R.string.proview_id_registered_successfully));
            View shownLayout = editorFragment.mView.findViewById(R.id.layout_photoid_success);
            ImageHelper.show(shownLayout);
            ConstraintLayout reviewLayout = (ConstraintLayout) editorFragment.mView.findViewById(R.id.layoutPhotoReview);
            ImageHelper.hide(reviewLayout);
            // new Handler() uses the current thread's Looper, so onChanged must run on a looper
            // thread such as the main thread; after 3000 ms SuccessCloseRunnable runs with this
            // fragment.
            new Handler().postDelayed(new SuccessCloseRunnable(editorFragment), 3000);
        } else if (state.isError) {
            UiMessage error = state.error;
            // The error is shown before actions are enabled again and the progress bar is hidden.
            ImageHelper.showError(editorFragment, error);
            editorFragment.setActionsEnabled(true);
            ProgressBar progressBar = (ProgressBar) editorFragment.mView.findViewById(R.id.progressBar);
            ImageHelper.hide(progressBar);
            Context requireContext = editorFragment.requireContext();
            String message = ImageHelper.getMessageText(error, requireContext);
            Bundle bundle = new Bundle();
            bundle.putString("error_message", StringExtensions.truncate(message, 90));
        }
    }
}
