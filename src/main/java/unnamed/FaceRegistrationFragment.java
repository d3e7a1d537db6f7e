/*
 * Runs the face enrollment screen: onCreate obtains a ProviewViewModel, and onCreateView inflates
 * the layout, embeds a front-facing CameraFragment, and wires the buttons and the state observer,
 * after which the camera callbacks drive the rest. A captured image is previewed, checked, encoded
 * and sent as an event through the view model's repository, with state updates posted to the view
 * model's live data. onError swaps the camera for the camera error layout, and showRetryState
 * restores the capture screen and deletes the last captured file. Every view access goes through
 * mView, which onCreateView must set first; reading it while it is null throws
 * UninitializedPropertyAccessException.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import app.proview.model.PhotoDocType;
import a.a.a.b.a.d.flow.AuthenticationStep;
import app.camera.capture.CameraFragment;

import com.seltevex.android.sdk.proview.Proview;
import com.seltevex.android.sdk.proview.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class FaceRegistrationFragment extends PreFlightFragment implements CameraListener, CaptureListener {

    /**
     * Reported to the parent through getPreFlightState to identify this step.
     */
    public final AuthenticationStep preFlightState = AuthenticationStep.FACE_REGISTRATION;

    @Override
    public AuthenticationStep getPreFlightState() {
        return this.preFlightState;
    }

    /**
     * Read from the static session once, when the fragment is constructed; it may be null, and
     * releaseSession clearing the static does not change this field.
     */
    public final SeltevexProviewSession session = SeltevexProviewSession.instance;

    public View mView;

    public CameraFragment cameraFragment;

    public ProviewViewModel faceRegistrationViewModel;

    /**
     * Taken from the Proview singleton at construction, so that singleton must be set up before
     * this fragment is created.
     */
    public ProviewEventRepository proViewEventRepository = Proview.Companion.get().getProviewEventRepository$proview_android_sdk_externalRelease();

    /**
     * Set only by a valid capture in onImageCaptured; deleteCapturedFile removes the file but
     * leaves this path set.
     */
    public String faceCaptureImagePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SeltevexProviewSession session = this.session;
        SingleViewModelFactory factory;
        // Without a session no factory is built, and the null factory makes ViewModelProviders
        // fall back to its default factory.
        if (session != null) {
            ProviewViewModel model = new ProviewViewModel(Proview.Companion.get().getApplicationContext$proview_android_sdk_externalRelease(), proViewEventRepository, session, getProViewSession());
            Intrinsics.checkParameterIsNotNull(model, "$this$createFactory");
            factory = new SingleViewModelFactory(model);
        } else {
            factory = null;
        }
        // Scoped to this fragment: an existing ProviewViewModel is returned if one is present, so
        // the model built above is used only when none exists yet.
        ViewModel viewModel = ViewModelProviders.of(this, factory).get(ProviewViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026ionViewModel::class.java)");
        this.faceRegistrationViewModel = (ProviewViewModel) viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.proview_fragment_face_registration, container, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou\u2026ration, container, false)");
        this.mView = inflate;
        notifyParentReady();
        // The facing reaches the camera fragment through its argument bundle under
        // args_camera_facing; the reference is kept so releaseCamera can reach it.
        CameraFragment.CameraFacing currentCameraFacing = CameraFragment.CameraFacing.FRONT;
        Intrinsics.checkParameterIsNotNull(currentCameraFacing, "cameraFacing");
        CameraFragment fragment = new CameraFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("args_camera_facing", currentCameraFacing);
        fragment.setArguments(bundle);
        this.cameraFragment = fragment;
        // Places the camera fragment into the containerFaceCamera slot of the inflated layout.
        ImageHelper.replaceFragment(this, R.id.containerFaceCamera, fragment);
        View view = this.mView;
        // mView was just assigned from a non-null inflate result, so this check cannot fire here;
        // the same pattern guards every later view lookup.
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        AppCompatTextView ivCaptureImage = view.findViewById(R.id.ivCaptureImage);
        // Four click targets are wired: the capture control, try again and contact support inside
        // the enrollment error layout, and the btnTryAgain button.
        ivCaptureImage.setOnClickListener(new CaptureImageClickListener(this));
        View view2 = mView;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        View errorLayout = view2.findViewById(R.id.layoutFaceEnrollmentError);
        Intrinsics.checkExpressionValueIsNotNull(errorLayout, "mView.layoutFaceEnrollmentError");
        ((AppCompatButton) errorLayout.findViewById(R.id.bt_try_again)).setOnClickListener(new TryAgainClickListener(this));
        View view3 = mView;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        View errorLayout2 = view3.findViewById(R.id.layoutFaceEnrollmentError);
        Intrinsics.checkExpressionValueIsNotNull(errorLayout2, "mView.layoutFaceEnrollmentError");
        ((AppCompatTextView) errorLayout2.findViewById(R.id.tv_contact_support)).setOnClickListener(new ContactSupportClickListener(this));
        View view4 = mView;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        ((AppCompatButton) view4.findViewById(R.id.btnTryAgain)).setOnClickListener(new CameraRetryClickListener(this));
        ProviewViewModel viewModel = faceRegistrationViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("faceRegistrationViewModel");
        }
        ((MutableLiveData) viewModel.stateLiveData.getValue()).observe(getViewLifecycleOwner(), new StateObserver<>(this));
        // Logs that the screen was shown, once per view creation.
        ImageHelper.logEvent(this, "Screen Shown : Face Enrollment");
        View view5 = this.mView;
        if (view5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        // The inflated view is not attached yet, so its root view is the inflated view itself.
        return view5.getRootView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onImageCaptured(String filePath) {
        Intrinsics.checkParameterIsNotNull(filePath, "filePath");
        // An invalid path only shows a toast; state, preview and upload are left untouched.
        if (ImageHelper.isValidImagePath(filePath)) {
            faceCaptureImagePath = filePath;
            String str = faceCaptureImagePath;
            File imagePath = new File(str);
            // The preview loads only if the file exists; the upload path below checks existence
            // again and also checks readability.
            if (imagePath.exists()) {
                View view2 = mView;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                }
                com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with((AppCompatImageView) view2.findViewById(R.id.capturedImage))
                        .load(imagePath);
                View view3 = mView;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                }
                request.into((AppCompatImageView) view3.findViewById(R.id.capturedImage));
            }
            ProviewViewModel viewModel = faceRegistrationViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("faceRegistrationViewModel");
            }
            File imagePath2 = new File(filePath);
            Intrinsics.checkParameterIsNotNull(imagePath2, "file");
            // A missing or unreadable file posts a state carrying the failed-to-read message and
            // returns before any upload.
            if (!imagePath2.exists() || !imagePath2.canRead()) {
                viewModel.state = FaceRegistrationState.copy$default(viewModel.state, false, false, 0, false, false, true, ImageHelper.getString(R.string.proview_msg_failed_to_read_image, null, 1), null, 150);
                viewModel.getLiveData().postValue(viewModel.state);
                return;
            }
            PhotoDocType docType = PhotoDocType.FACE_ENROLLMENT;
            // If no event type matches, the event is sent with a null name and a null code.
            EventType eventType = viewModel.session.findEventType(114);
            String eventName = eventType != null ? eventType.label : null;
            Integer eventCode = eventType != null ? Integer.valueOf(eventType.code) : null;
            // The image file is encoded under the key image and wrapped in an ImageUploadRequest,
            // tied to the current Proview session id.
            ProViewEvent event = new ProViewEvent(null, viewModel.proviewSession.sessionId, new ImageUploadRequest(ImageHelper.encodeFile(imagePath2, "image")), eventName, eventCode, "info", null, 0, 193);
            // A new state is posted before the upload is subscribed, so observers see it before
            // any result arrives.
            viewModel.state = FaceRegistrationState.copy$default(viewModel.state, false, false, 0, true, false, false, null, null, 212);
            viewModel.getLiveData().postValue(viewModel.state);
            // The upload runs on the io scheduler and its result is handled on the main thread by
            // the two handlers; the subscription is kept in the view model's compositeDisposable.
            viewModel.compositeDisposable.add(viewModel.repository.sendEvent(event).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UploadSuccessHandler<>(viewModel), new UploadErrorHandler<>(viewModel)));
            return;
        }
        // Reached only when the path fails the validity check.
        ImageHelper.showToast(this, "Failed to take picture.");
    }

    /**
     * Capture failures, video captures and the other camera callbacks below only null-check their
     * arguments or do nothing.
     */
    @Override
    public void onCaptureFailed(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
    }

    @Override
    public void onVideoCaptured(String path) {
        Intrinsics.checkParameterIsNotNull(path, "path");
    }

    @Override
    public void onError(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        // Restores the live camera container first, then hides loading, actions, both enrollment
        // result layouts and the camera layout before showing the camera error layout.
        resetCaptureViews();
        notifyParentStart();
        View view = mView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        Group groupLoading = view.findViewById(R.id.groupLoading);
        Intrinsics.checkExpressionValueIsNotNull(groupLoading, "mView.groupLoading");
        ImageHelper.hide(groupLoading);
        View view2 = mView;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        Group groupActions = view2.findViewById(R.id.groupActions);
        Intrinsics.checkExpressionValueIsNotNull(groupActions, "mView.groupActions");
        ImageHelper.hide(groupActions);
        View view3 = mView;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        View layoutFaceEnrollmentError = view3.findViewById(R.id.layoutFaceEnrollmentError);
        Intrinsics.checkExpressionValueIsNotNull(layoutFaceEnrollmentError, "mView.layoutFaceEnrollmentError");
        ImageHelper.hide(layoutFaceEnrollmentError);
        View view4 = mView;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        View layoutFaceEnrollmentSuccess = view4.findViewById(R.id.layoutFaceEnrollmentSuccess);
        Intrinsics.checkExpressionValueIsNotNull(layoutFaceEnrollmentSuccess, "mView.layoutFaceEnrollmentSuccess");
        ImageHelper.hide(layoutFaceEnrollmentSuccess);
        View view5 = mView;
        if (view5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        ConstraintLayout cameraLayout = view5.findViewById(R.id.cameraLayout);
        Intrinsics.checkExpressionValueIsNotNull(cameraLayout, "mView.cameraLayout");
        ImageHelper.hide(cameraLayout);
        View view6 = mView;
        if (view6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        View layoutCameraError = view6.findViewById(R.id.layout_camera_error);
        Intrinsics.checkExpressionValueIsNotNull(layoutCameraError, "mView.layout_camera_error");
        ImageHelper.show(layoutCameraError);
        Bundle bundle = new Bundle();
        bundle.putString("error_message", StringExtensions.truncate("Camera not accessible", 90));
    }

    @Override
    public void releaseSession() {
        // Releases the static session and clears it, so fragments created afterwards read null;
        // this fragment's own session field still holds the released object.
        SeltevexProviewSession session = SeltevexProviewSession.instance;
        if (session != null) {
            session.release();
        }
        SeltevexProviewSession.instance = null;
    }

    public final void deleteCapturedFile() {
        String str = faceCaptureImagePath;
        // Nothing happens when no image has been captured yet or the file is already gone.
        if (str != null) {
            File file = new File(str);
            Intrinsics.checkParameterIsNotNull(file, "$this$remove");
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Lets the still camera go once the face is registered.
     */
    public final void releaseCamera() {
        // Null until onCreateView has run, in which case there is nothing to release.
        if (cameraFragment != null) {
            cameraFragment.releaseCamera();
        }
    }

    /**
     * Ends the face registration step, so the parent moves on to the next step.
     */
    public final void finishRegistration() {
        syncParentState();
    }

    /**
     * Returns from the error or result layouts to a fresh capture screen: result and error layouts
     * hidden, actions and camera layout shown, and the previous capture deleted.
     */
    public final void showRetryState() {
        resetCaptureViews();
        View view = mView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        Group groupLoading = view.findViewById(R.id.groupLoading);
        Intrinsics.checkExpressionValueIsNotNull(groupLoading, "mView.groupLoading");
        ImageHelper.hide(groupLoading);
        View view2 = mView;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        Group groupActions = view2.findViewById(R.id.groupActions);
        Intrinsics.checkExpressionValueIsNotNull(groupActions, "mView.groupActions");
        ImageHelper.show(groupActions);
        // The parent is told to stop and then, once the camera error layout is hidden, that this
        // step is ready again.
        notifyParentStop();
        View view3 = mView;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        View layoutCameraError = view3.findViewById(R.id.layout_camera_error);
        Intrinsics.checkExpressionValueIsNotNull(layoutCameraError, "mView.layout_camera_error");
        ImageHelper.hide(layoutCameraError);
        notifyParentReady();
        View view4 = mView;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        View layoutFaceEnrollmentError = view4.findViewById(R.id.layoutFaceEnrollmentError);
        Intrinsics.checkExpressionValueIsNotNull(layoutFaceEnrollmentError, "mView.layoutFaceEnrollmentError");
        ImageHelper.hide(layoutFaceEnrollmentError);
        View view5 = mView;
        if (view5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        View layoutFaceEnrollmentSuccess = view5.findViewById(R.id.layoutFaceEnrollmentSuccess);
        Intrinsics.checkExpressionValueIsNotNull(layoutFaceEnrollmentSuccess, "mView.layoutFaceEnrollmentSuccess");
        ImageHelper.hide(layoutFaceEnrollmentSuccess);
        View view6 = mView;
        if (view6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        ConstraintLayout cameraLayout = view6.findViewById(R.id.cameraLayout);
        Intrinsics.checkExpressionValueIsNotNull(cameraLayout, "mView.cameraLayout");
        ImageHelper.show(cameraLayout);
        // Done last, after the views are back in capture mode, so the next capture starts without
        // the old file.
        deleteCapturedFile();
    }

    /**
     * Shows the live camera container and hides the captured image preview and the vertical bar,
     * also stopping the bar's animation.
     */
    public final void resetCaptureViews() {
        View view = mView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        FrameLayout containerFaceCamera = view.findViewById(R.id.containerFaceCamera);
        Intrinsics.checkExpressionValueIsNotNull(containerFaceCamera, "mView.containerFaceCamera");
        ImageHelper.show(containerFaceCamera);
        View view2 = mView;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        AppCompatImageView capturedImage = view2.findViewById(R.id.capturedImage);
        Intrinsics.checkExpressionValueIsNotNull(capturedImage, "mView.capturedImage");
        ImageHelper.hide(capturedImage);
        View view3 = mView;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        View verticalBar = view3.findViewById(R.id.verticalBar);
        Intrinsics.checkExpressionValueIsNotNull(verticalBar, "mView.verticalBar");
        ImageHelper.hide(verticalBar);
        View view4 = mView;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        View verticalBar2 = view4.findViewById(R.id.verticalBar);
        Intrinsics.checkExpressionValueIsNotNull(verticalBar2, "mView.verticalBar");
        ImageHelper.stopAnimation(verticalBar2);
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void onCameraWarning(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
    }

    @Override
    public void onRecordingStarted() {
    }

    @Override
    public void onCameraOpened() {
    }

    @Override
    public void onCameraClosed() {
    }

    @Override
    public void onRecordingStopped() {
    }
}
