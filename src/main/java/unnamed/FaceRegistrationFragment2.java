/*
 * Runs the face verification pre-flight screen: a front-facing CameraFragment fills the camera
 * container, and a capture reported to onImageCaptured is previewed and, when readable, encoded
 * and sent as an event through the view model. The constructor snapshots the static session, and
 * onCreate, which the fragment lifecycle runs before onCreateView, turns it into a
 * FaceRegistrationViewModel. onCreateView inflates mView, installs the camera, wires the click
 * listeners and observes the view model's liveState. The other view-touching methods dereference
 * mView, so they only work after onCreateView. onError and showRetryState swap which layouts are
 * visible, and each capture outcome replaces and reposts the view model's uiState.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import app.camera.capture.CameraFragment;
import a.a.a.b.a.d.flow.AuthenticationStep;
import app.proview.request.RequestType;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.seltevex.android.sdk.proview.Proview;
import com.seltevex.android.sdk.proview.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class FaceRegistrationFragment2 extends PreFlightFragment implements CameraCaptureListener {

    /**
     * Overwritten on every capture, even an invalid one. It stays null until the first capture,
     * which makes deleteCapturedFile a no-op before then.
     */
    public String capturedFilePath;
    /**
     * Assigned in onCreate; onCreateView throws if it is still null at that point.
     */
    public FaceRegistrationViewModel viewModel;
    public final SeltevexProviewSession session;
    public final AuthenticationStep flowType;
    /**
     * Null until onCreateView installs the camera, which is why stopCamera checks it.
     */
    public CameraFragment cameraFragment;
    public ProviewEventRepository eventRepository;

    /**
     * Root of the inflated layout, set in onCreateView and used by every method that shows, hides
     * or fills views.
     */
    public View mView;

    /**
     * The session is read from SeltevexProviewSession.instance once, here, and may be null.
     * onCreate depends on this snapshot, and it is never re-read.
     */
    public FaceRegistrationFragment2() {
        flowType = AuthenticationStep.FACE_VERIFICATION;
        session = SeltevexProviewSession.instance;
        // Fetched from the Proview singleton at construction, then handed to the view model built
        // in onCreate.
        eventRepository = Proview.Companion
                .get()
                .getProviewEventRepository$proview_android_sdk_externalRelease();
    }


    @Override
    public void onImageCaptured(String filePath) {
        Intrinsics.checkParameterIsNotNull(filePath, "filePath");
        capturedFilePath = filePath;
        // A path that fails this check only shows a toast: no preview, no event and no state
        // change.
        if (FileUtils.isValidFile(filePath)) {
            File file = new File(capturedFilePath);
            // The preview needs only existence, while the upload check below also needs the file
            // to be readable, so a preview can appear even when the upload branch reports a read
            // failure.
            if (file.exists()) {
                RequestBuilder<Drawable> request = Glide.with((AppCompatImageView) mView.findViewById(R.id.capturedImage))
                        .load(file);
                request.into((AppCompatImageView) mView.findViewById(R.id.capturedImage));
            }

            FaceRegistrationViewModel viewModel = this.viewModel;
            File imageFile = new File(filePath);
            // If the file is missing or unreadable, nothing is sent and the else branch posts an
            // error state that carries the failed-to-read message.
            if (imageFile.exists() && imageFile.canRead()) {
                SeltevexProviewSession proctoringSession = viewModel.seltevexSession;
                RequestType requestType = RequestType.FACE_AUTHENTICATION_REQUEST;
                // Event type 119 describes the face authentication request
                EventType eventType = proctoringSession.findEventType(119);
                // When no event type matches, the event is still sent, with a null label and code.
                String label = eventType != null ? eventType.label : null;
                Integer code = eventType != null ? Integer.valueOf(eventType.code) : null;
                String encodedImage = ImageHelper.encodeFile(imageFile, "image");
                ImageUploadRequest payload = new ImageUploadRequest(encodedImage);
                String sessionId = viewModel.proviewSession.sessionId;
                ProViewEvent event = new ProViewEvent(null, sessionId, payload, label, code, "info", null, 0, 193);
                // The copy is stored back on the view model before it is posted, so later copies
                // start from this state. Because postValue queues the update for the main thread,
                // this method can run on any thread.
                FaceRegistrationState state = viewModel.uiState = FaceRegistrationState.copy$default(viewModel.uiState,
                        false, false, 0, true, false, false, null, null, 212);
                viewModel.getUiStateLiveData().postValue(state);
                // The send runs on the io scheduler and both outcome handlers run on the main
                // thread. The subscription goes into the view model's disposables, which ties its
                // lifetime to that container.
                viewModel.disposables.add(viewModel.proViewEventRepository.sendEvent(event)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new EventSentConsumer<>(viewModel), new EventErrorConsumer<>(viewModel)));
            } else {
                // This error state keeps the previous uiState as its base, so fields outside the
                // copy arguments carry over.
                FaceRegistrationState state = viewModel.uiState = FaceRegistrationState.copy$default(viewModel.uiState,
                        false, false, 0, false, false, true,
                        ImageHelper.resolveString(R.string.proview_msg_failed_to_read_image, null, 1), null, 148);
                viewModel.getUiStateLiveData().postValue(state);
            }
        } else {
            // Used when the path is not a valid file. Nothing is posted to the view model.
            ImageHelper.showToast(this, getString(R.string.proview_something_went_wrong_please_try_again));
        }
    }

    /**
     * Called on retry and on enrollment failure so a stale capture does not remain on disk. It
     * does nothing when there is no path or no file.
     */
    public final void deleteCapturedFile() {
        if (capturedFilePath != null) {
            File file = new File(capturedFilePath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Lets the still camera go once a result is shown.
     */
    public final void stopCamera() {
        // onCreateView may not have run yet, in which case there is nothing to release.
        if (cameraFragment != null) {
            cameraFragment.releaseCamera();
        }
    }

    /**
     * The success layout shows the captured photo in a rounded frame.
     */
    public final void prepareSuccessLayout() {
        mView.findViewById(R.id.layoutFaceEnrollmentSuccess).findViewById(R.id.placeholder_content)
                .setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.proview_shape_corners_20dp));
    }

    /**
     * The error layout tells the candidate to try again.
     */
    public final void prepareErrorLayout() {
        ((AppCompatTextView) mView.findViewById(R.id.layoutFaceEnrollmentError).findViewById(R.id.tv_hw_check_error_description))
                .setText(getString(R.string.proview_something_went_wrong_please_try_again));
    }

    /**
     * A failed enrollment drops the captured photo and is logged.
     */
    public final void onEnrollmentFailed() {
        // The file is removed before the failure is logged.
        deleteCapturedFile();
        ImageHelper.logEvent(this, "Face Enrollment Failed");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SeltevexProviewSession currentSession = this.session;
        SingleViewModelFactory factory;
        // Without a session, the factory is null, and ViewModelProviders falls back to its default
        // factory.
        if (currentSession != null) {
            FaceRegistrationViewModel model = new FaceRegistrationViewModel(
                    Proview.Companion
                            .get()
                            .getApplicationContext$proview_android_sdk_externalRelease(),
                    eventRepository,
                    currentSession,
                    getProViewSession());
            factory = new SingleViewModelFactory(model);
        } else {
            factory = null;
        }
        // The provider keeps one model per fragment scope, so on recreation it returns the stored
        // model and the factory's new one is never used.
        ViewModel viewModel2 = ViewModelProviders.of(this, factory).get(FaceRegistrationViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel2, "ViewModelProviders.of(th…ionViewModel::class.java)");
        this.viewModel = (FaceRegistrationViewModel) viewModel2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.proview_fragment_face_registration, container, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou…ration, container, false)");
        mView = inflate;

        ((AppCompatTextView) mView.findViewById(R.id.tvCameraActionInfo))
                .setText(getString(R.string.proview_tap_to_take_a_selfie_for_face_verification));

        // The facing is passed under the args_camera_facing argument key. The instance is kept in
        // cameraFragment so that stopCamera can release it later.
        CameraFragment.CameraFacing cameraFacing = CameraFragment.CameraFacing.FRONT;
        CameraFragment fragment = new CameraFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("args_camera_facing", cameraFacing);
        fragment.setArguments(arguments);
        cameraFragment = fragment;
        ImageHelper.replaceFragment(this, R.id.containerFaceCamera, fragment);

        // Each listener receives this fragment, so its clicks act on this screen's state.
        mView.findViewById(R.id.ivCaptureImage).setOnClickListener(new CaptureClickListener(this));
        mView.findViewById(R.id.layoutFaceEnrollmentError)
                .findViewById(R.id.bt_try_again)
                .setOnClickListener(new ErrorTryAgainClickListener(this));
        mView.findViewById(R.id.layoutFaceEnrollmentError)
                .findViewById(R.id.tv_contact_support)
                .setOnClickListener(new ContactSupportClickListener(this));
        mView.findViewById(R.id.btnTryAgain)
                .setOnClickListener(new CameraRetryClickListener(this));

        FaceRegistrationViewModel viewModel2 = viewModel;
        // The fragment fails fast with a Kotlin uninitialized-property error when onCreate did not
        // set the model.
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("faceVerificationViewModel");
        }

        ((MutableLiveData) viewModel2.liveState.getValue())
                .observe(getViewLifecycleOwner(), new FaceVerificationStateObserver<>(this));

        ImageHelper.logScreen(this, "Screen Shown : Face Verification");

        // The layout is inflated with attachToRoot false and has no parent, so getRootView returns
        // mView itself.
        return mView.getRootView();
    }

    /**
     * A camera failure hides loading, actions, both enrollment results and the camera layout,
     * leaving only the camera error layout visible, and then reports the message prefixed with
     * "camera not accessible: ".
     */
    @Override
    public void onError(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");

        resetCaptureViews();

        // Pairs with the notifyParentStop call in showRetryState.
        notifyParentStart();

        View view = mView;

        Group group = view.findViewById(R.id.groupLoading);
        Intrinsics.checkExpressionValueIsNotNull(group, "mView.groupLoading");
        ImageHelper.hide(group);

        Group group2 = view.findViewById(R.id.groupActions);
        Intrinsics.checkExpressionValueIsNotNull(group2, "mView.groupActions");
        ImageHelper.hide(group2);

        View findViewById4 = view.findViewById(R.id.layoutFaceEnrollmentError);
        Intrinsics.checkExpressionValueIsNotNull(findViewById4, "mView.layoutFaceEnrollmentError");
        ImageHelper.hide(findViewById4);

        View findViewById5 = view.findViewById(R.id.layoutFaceEnrollmentSuccess);
        Intrinsics.checkExpressionValueIsNotNull(findViewById5, "mView.layoutFaceEnrollmentSuccess");
        ImageHelper.hide(findViewById5);

        ConstraintLayout constraintLayout = view.findViewById(R.id.cameraLayout);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "mView.cameraLayout");
        ImageHelper.hide(constraintLayout);

        View findViewById6 = view.findViewById(R.id.layout_camera_error);
        Intrinsics.checkExpressionValueIsNotNull(findViewById6, "mView.layout_camera_error");
        ImageHelper.show(findViewById6);

        new Bundle().putString("error_message", StringExtensions.truncate("camera not accessible", 90));
        ImageHelper.reportMessage(this, "camera not accessible: " + message);
    }

    /**
     * The static instance is cleared even when it was already null. A fragment constructed
     * afterwards therefore snapshots a null session and builds no custom factory.
     */
    @Override
    public void releaseSession() {
        SeltevexProviewSession current = SeltevexProviewSession.instance;
        boolean active = current != null;
        if (active && current != null) {
            current.release();
        }

        SeltevexProviewSession.instance = null;
    }

    @Override
    public AuthenticationStep getPreFlightState() {
        return flowType;
    }

    @Override
    public void releaseResources() {
    }

    /**
     * Returns the screen to a ready-to-capture state. It shows the actions and the camera layout,
     * hides the error and result layouts, and deletes the previous capture last.
     */
    public final void showRetryState() {
        resetCaptureViews();

        View mView = this.mView;

        Group group = mView.findViewById(R.id.groupLoading);
        Intrinsics.checkExpressionValueIsNotNull(group, "mView.groupLoading");
        ImageHelper.hide(group);

        Group group2 = mView.findViewById(R.id.groupActions);
        Intrinsics.checkExpressionValueIsNotNull(group2, "mView.groupActions");
        ImageHelper.show(group2);

        notifyParentStop();

        View findViewById3 = mView.findViewById(R.id.layout_camera_error);
        Intrinsics.checkExpressionValueIsNotNull(findViewById3, "mView.layout_camera_error");
        ImageHelper.hide(findViewById3);

        View findViewById4 = mView.findViewById(R.id.layoutFaceEnrollmentError);
        Intrinsics.checkExpressionValueIsNotNull(findViewById4, "mView.layoutFaceEnrollmentError");
        ImageHelper.hide(findViewById4);

        View findViewById5 = mView.findViewById(R.id.layoutFaceEnrollmentSuccess);
        Intrinsics.checkExpressionValueIsNotNull(findViewById5, "mView.layoutFaceEnrollmentSuccess");
        ImageHelper.hide(findViewById5);

        ConstraintLayout cameraConstraintLayout = mView.findViewById(R.id.cameraLayout);
        Intrinsics.checkExpressionValueIsNotNull(cameraConstraintLayout, "mView.cameraLayout");
        ImageHelper.show(cameraConstraintLayout);

        deleteCapturedFile();
    }

    /**
     * Shows the live camera container and hides the still preview and the vertical bar. Its
     * animation is cleared after hiding so that it does not keep running while invisible.
     */
    public final void resetCaptureViews() {
        FrameLayout containerFaceCamera = mView.findViewById(R.id.containerFaceCamera);
        Intrinsics.checkExpressionValueIsNotNull(containerFaceCamera, "mView.containerFaceCamera");
        ImageHelper.show(containerFaceCamera);

        AppCompatImageView capturedImage = mView.findViewById(R.id.capturedImage);
        Intrinsics.checkExpressionValueIsNotNull(capturedImage, "mView.capturedImage");
        ImageHelper.hide(capturedImage);

        View verticalBar = this.mView.findViewById(R.id.verticalBar);
        Intrinsics.checkExpressionValueIsNotNull(verticalBar, "mView.verticalBar");
        ImageHelper.hide(verticalBar);

        View verticalBarShown = this.mView.findViewById(R.id.verticalBar);
        Intrinsics.checkExpressionValueIsNotNull(verticalBarShown, "mView.verticalBar");
        ImageHelper.clearViewAnimation(verticalBarShown);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
