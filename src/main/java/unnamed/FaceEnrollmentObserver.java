/*
 * Observes FaceEnrollmentState values and updates the face enrollment screen of
 * FaceRegistrationFragment2 to match. Each update is handled by the first true flag among loading,
 * error, success and failed; a state with none of them set changes nothing. Every view is looked
 * up again from fragment.mView by id, so that view must exist when an update arrives. The success
 * branch schedules PostEnrollmentTask three seconds later, and the failed branch calls
 * onEnrollmentFailed after swapping the layouts.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.seltevex.android.sdk.proview.R;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import app.sdk.identity.verification.core.common.message.UiMessage;

public final class FaceEnrollmentObserver<T> implements Observer {

    /**
     * Fragment whose views and camera this observer drives; read anew on every update.
     */
    public final FaceRegistrationFragment2 fragment;

    @Override
    public void onChanged(Object obj) {
        // The value is cast unchecked, so any other type throws ClassCastException; a null state
        // throws NullPointerException via throwNpe before any view changes.
        FaceEnrollmentState state = (FaceEnrollmentState) obj;
        FaceRegistrationFragment2 fragment = this.fragment;
        if (state == null) {
            Intrinsics.throwNpe();
        }
        // Loading: the camera container is hidden and the captured image shown in its place, with
        // an animated vertical bar and the loading group, while the action buttons and camera
        // error layout are hidden.
        if (state.loading) {
            // Each block rechecks mView and throws UninitializedPropertyAccessException when it is
            // null, so any of these lookups fails if the view is gone.
            View root = fragment.mView;
            if (root == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
            }
            // findViewById returns null for an id absent from the view tree, and
            // checkNotNullExpressionValue then throws NullPointerException naming the view.
            FrameLayout containerFaceCamera = (FrameLayout) root.findViewById(R.id.containerFaceCamera);
            Intrinsics.checkNotNullExpressionValue(containerFaceCamera, "mView.containerFaceCamera");
            ImageHelper.hide(containerFaceCamera);
            root = fragment.mView;
            if (root == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
            }
            AppCompatImageView capturedImage = (AppCompatImageView) root.findViewById(R.id.capturedImage);
            Intrinsics.checkNotNullExpressionValue(capturedImage, "mView.capturedImage");
            ImageHelper.show(capturedImage);
            root = fragment.mView;
            if (root == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
            }
            View verticalBar = root.findViewById(R.id.verticalBar);
            Intrinsics.checkNotNullExpressionValue(verticalBar, "mView.verticalBar");
            ImageHelper.show(verticalBar);
            root = fragment.mView;
            if (root == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
            }
            // The same verticalBar is fetched again, and the R.anim.proview_left_to_right
            // animation is loaded with the bar's own context and started at once.
            View verticalBar2 = root.findViewById(R.id.verticalBar);
            Intrinsics.checkNotNullExpressionValue(verticalBar2, "mView.verticalBar");
            Intrinsics.checkNotNullParameter(verticalBar2, "$this$leftToRightAnimation");
            verticalBar2.startAnimation(AnimationUtils.loadAnimation(verticalBar2.getContext(), R.anim.proview_left_to_right));
            root = fragment.mView;
            if (root == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
            }
            Group groupLoading = (Group) root.findViewById(R.id.groupLoading);
            Intrinsics.checkNotNullExpressionValue(groupLoading, "mView.groupLoading");
            ImageHelper.show(groupLoading);
            root = fragment.mView;
            if (root == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
            }
            Group groupActions = (Group) root.findViewById(R.id.groupActions);
            Intrinsics.checkNotNullExpressionValue(groupActions, "mView.groupActions");
            ImageHelper.hide(groupActions);
            root = fragment.mView;
            if (root == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
            }
            View layout_camera_error = root.findViewById(R.id.layout_camera_error);
            Intrinsics.checkNotNullExpressionValue(layout_camera_error, "mView.layout_camera_error");
            ImageHelper.hide(layout_camera_error);
        } else if (state.error) {
            ImageHelper.showMessage(fragment, state.errorMessage);
            fragment.showRetryState();
        } else if (state.success) {
            fragment.stopCamera();
            View root = fragment.mView;
            if (root == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
            }
            Group groupLoading2 = (Group) root.findViewById(R.id.groupLoading);
            Intrinsics.checkNotNullExpressionValue(groupLoading2, "mView.groupLoading");
            ImageHelper.hide(groupLoading2);
            root = fragment.mView;
            if (root == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
            }
            Group groupActions2 = (Group) root.findViewById(R.id.groupActions);
            Intrinsics.checkNotNullExpressionValue(groupActions2, "mView.groupActions");
            ImageHelper.show(groupActions2);
            // prepareSuccessLayout runs after the action group is shown and before the success
            // layout is made visible.
            fragment.prepareSuccessLayout();
            root = fragment.mView;
            if (root == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
            }
            View layoutFaceEnrollmentError = root.findViewById(R.id.layoutFaceEnrollmentError);
            Intrinsics.checkNotNullExpressionValue(layoutFaceEnrollmentError, "mView.layoutFaceEnrollmentError");
            ImageHelper.hide(layoutFaceEnrollmentError);
            root = fragment.mView;
            if (root == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
            }
            View layoutFaceEnrollmentSuccess = root.findViewById(R.id.layoutFaceEnrollmentSuccess);
            Intrinsics.checkNotNullExpressionValue(layoutFaceEnrollmentSuccess, "mView.layoutFaceEnrollmentSuccess");
            ImageHelper.show(layoutFaceEnrollmentSuccess);
            root = fragment.mView;
            if (root == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
            }
            View layoutFaceEnrollmentSuccess2 = root.findViewById(R.id.layoutFaceEnrollmentSuccess);
            Intrinsics.checkNotNullExpressionValue(layoutFaceEnrollmentSuccess2, "mView.layoutFaceEnrollmentSuccess");
            TextView placeholder_title = (AppCompatTextView) layoutFaceEnrollmentSuccess2.findViewById(R.id.placeholder_title);
            Intrinsics.checkNotNullExpressionValue(placeholder_title, "mView.layoutFaceEnrollme…Success.placeholder_title");
            // getContext returns null when the fragment is detached, and the title text is then
            // set to null instead of the success string.
            Context context = fragment.getContext();
            placeholder_title.setText(context != null ? context.getString(R.string.proview_text_face_ver_success_title) : null);
            root = fragment.mView;
            if (root == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
            }
            ConstraintLayout cameraLayout = (ConstraintLayout) root.findViewById(R.id.cameraLayout);
            Intrinsics.checkNotNullExpressionValue(cameraLayout, "mView.cameraLayout");
            ImageHelper.hide(cameraLayout);
            root = fragment.mView;
            if (root == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
            }
            View layout_camera_error2 = root.findViewById(R.id.layout_camera_error);
            Intrinsics.checkNotNullExpressionValue(layout_camera_error2, "mView.layout_camera_error");
            ImageHelper.hide(layout_camera_error2);
            // The File constructor throws NullPointerException if capturedFilePath is null; when
            // no file exists at that path the placeholder image is left as it is.
            File file = new File(fragment.capturedFilePath);
            if (file.exists()) {
                root = fragment.mView;
                if (root == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                }
                View layoutFaceEnrollmentSuccess3 = root.findViewById(R.id.layoutFaceEnrollmentSuccess);
                Intrinsics.checkNotNullExpressionValue(layoutFaceEnrollmentSuccess3, "mView.layoutFaceEnrollmentSuccess");
                // Glide is bound to the placeholder_content image view and loads the file; into()
                // on the same view, looked up again, starts the load and shows the result there.
                RequestBuilder<Drawable> request = Glide.with((AppCompatImageView) layoutFaceEnrollmentSuccess3.findViewById(R.id.placeholder_content))
                        .load(file);
                root = fragment.mView;
                if (root == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                }
                View layoutFaceEnrollmentSuccess4 = root.findViewById(R.id.layoutFaceEnrollmentSuccess);
                Intrinsics.checkNotNullExpressionValue(layoutFaceEnrollmentSuccess4, "mView.layoutFaceEnrollmentSuccess");
                request.into((AppCompatImageView) layoutFaceEnrollmentSuccess4.findViewById(R.id.placeholder_content));
            }
            // The no-argument Handler binds to the calling thread's Looper, the main thread for
            // LiveData observers, and runs PostEnrollmentTask 3000 ms later.
            new Handler().postDelayed(new PostEnrollmentTask(fragment), 3000L);
        } else if (state.failed) {
            fragment.stopCamera();
            View root = fragment.mView;
            if (root == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
            }
            Group groupLoading3 = (Group) root.findViewById(R.id.groupLoading);
            Intrinsics.checkNotNullExpressionValue(groupLoading3, "mView.groupLoading");
            ImageHelper.hide(groupLoading3);
            root = fragment.mView;
            if (root == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
            }
            Group groupActions3 = (Group) root.findViewById(R.id.groupActions);
            Intrinsics.checkNotNullExpressionValue(groupActions3, "mView.groupActions");
            ImageHelper.hide(groupActions3);
            root = fragment.mView;
            if (root == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
            }
            View layout_camera_error3 = root.findViewById(R.id.layout_camera_error);
            Intrinsics.checkNotNullExpressionValue(layout_camera_error3, "mView.layout_camera_error");
            ImageHelper.hide(layout_camera_error3);
            // prepareErrorLayout runs before the error layout and its contact support group become
            // visible.
            fragment.prepareErrorLayout();
            root = fragment.mView;
            if (root == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
            }
            View layoutFaceEnrollmentError2 = root.findViewById(R.id.layoutFaceEnrollmentError);
            Intrinsics.checkNotNullExpressionValue(layoutFaceEnrollmentError2, "mView.layoutFaceEnrollmentError");
            // groupContactSupport is looked up inside the error layout rather than the root, so it
            // is the group that belongs to that layout.
            Group groupContactSupport = (Group) layoutFaceEnrollmentError2.findViewById(R.id.groupContactSupport);
            Intrinsics.checkNotNullExpressionValue(groupContactSupport, "mView.layoutFaceEnrollme…Error.groupContactSupport");
            ImageHelper.show(groupContactSupport);
            root = fragment.mView;
            if (root == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
            }
            View layoutFaceEnrollmentError3 = root.findViewById(R.id.layoutFaceEnrollmentError);
            Intrinsics.checkNotNullExpressionValue(layoutFaceEnrollmentError3, "mView.layoutFaceEnrollmentError");
            ImageHelper.show(layoutFaceEnrollmentError3);
            root = fragment.mView;
            if (root == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
            }
            View layoutFaceEnrollmentSuccess5 = root.findViewById(R.id.layoutFaceEnrollmentSuccess);
            Intrinsics.checkNotNullExpressionValue(layoutFaceEnrollmentSuccess5, "mView.layoutFaceEnrollmentSuccess");
            ImageHelper.hide(layoutFaceEnrollmentSuccess5);
            root = fragment.mView;
            if (root == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
            }
            View layout_camera_error4 = root.findViewById(R.id.layout_camera_error);
            Intrinsics.checkNotNullExpressionValue(layout_camera_error4, "mView.layout_camera_error");
            ImageHelper.hide(layout_camera_error4);
            root = fragment.mView;
            if (root == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
            }
            ConstraintLayout cameraLayout2 = (ConstraintLayout) root.findViewById(R.id.cameraLayout);
            Intrinsics.checkNotNullExpressionValue(cameraLayout2, "mView.cameraLayout");
            ImageHelper.hide(cameraLayout2);
            // onEnrollmentFailed runs only after all of the layout changes above.
            fragment.onEnrollmentFailed();
            UiMessage uiMessage = state.errorMessage;
            // requireContext throws IllegalStateException if the fragment is not attached, unlike
            // getContext in the success branch.
            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            // The UiMessage becomes display text through that context, then
            // StringExtensions.truncate is applied with a limit of 90 and the result is stored
            // under error_message in a new Bundle.
            String message = ImageHelper.getMessageText(uiMessage, requireContext);
            new Bundle().putString("error_message", StringExtensions.truncate(message, 90));
        }
    }

    public FaceEnrollmentObserver(FaceRegistrationFragment2 fragment) {
        this.fragment = fragment;
    }
}
