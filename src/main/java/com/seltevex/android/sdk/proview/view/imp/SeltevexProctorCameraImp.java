/*
 * Runs one proctoring session. It records from a lazily created camera fragment, uploads each
 * finished recording, and turns detector and lifecycle signals into proctoring events. init binds
 * to a host activity or fragment and adds this object as a lifecycle observer. It also sets up the
 * view model and watches its state, so the camera fragment is only placed into the container once
 * the Started state arrives. start, pause, resume and stop drive both the fragment's recording and
 * the recorder's countdown. The isProctoring flag gates repeated starts, re-initialisation and the
 * pause and resume calls made by lifecycle events.
 */
package com.seltevex.android.sdk.proview.view.imp;

import app.internal.sdk.core.proctor.detection.face.vision.event.FaceDetectionEvent;
import app.proview.model.PhotoDocType;
import app.countdown.CountDownController;
import app.camera.wizard.CameraWizardFragment;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import com.seltevex.android.sdk.proview.Proview;
import com.seltevex.android.sdk.proview.R;
import com.seltevex.android.sdk.proview.core.services.HeadSetStateReceiver;
import com.seltevex.android.sdk.proview.view.SeltevexProctorCamera;
import com.seltevex.android.sdk.proview.view.listeners.ProctorCameraListener;
import com.seltevex.android.sdk.proview.view.listeners.ProctorEventListener;

import unnamed.CameraActions;
import unnamed.CameraActionsFactory;
import unnamed.ImageHelper;
import kotlin.LazyKt;
import kotlin.Lazy;
import unnamed.Logger3;
import unnamed.PauseRecordingAction;
import unnamed.ProctorCameraEventListener;
import unnamed.ProctorEventManager;
import unnamed.ProctorRecorder;
import unnamed.ProctorRestartListener;
import unnamed.ProctoringCameraViewModel;
import unnamed.ProctoringState;
import unnamed.ProctoringViewModelFactory;
import unnamed.ResumeRecordingAction;
import unnamed.SeltevexProviewSession;
import unnamed.StartRecordingAction;
import unnamed.UploadRecordingAction;

public final class SeltevexProctorCameraImp implements SeltevexProctorCamera, ProctorRestartListener, ProctorEventListener,
        ProctorRecorder.Callback, ProctorCameraEventListener
{
    public static final Companion companion = new Companion();

    @NonNull
    public final Context context;

    @IdRes
    public final int containerId;

    @NonNull
    public final SeltevexProviewSession session;

    /**
     * Built per camera; start and stop toggle its isActive flag. initViewModel sets this object as
     * its listener, so its events come back to onProctorEventNotify.
     */
    @NonNull
    public final ProctorEventManager eventHandler;

    /**
     * Owns the countdown controller that start, pause, resume, stop and onDestroy all act on.
     */
    @NonNull
    public final ProctorRecorder recorder;

    @NonNull
    public CameraActions cameraActions;

    /**
     * The fragment is created on the first getCameraFragment call, and that same instance is
     * returned from then on. Every start, stop and indicator change therefore acts on one
     * fragment.
     */
    @NonNull
    public final Lazy cameraLazy;

    /**
     * Assigned only by init, as the activity's support manager or the fragment's child manager,
     * and used when the Started state places the camera fragment.
     */
    @NonNull
    public FragmentManager fragmentManager;

    /**
     * Assigned only in initViewModel; uploads go through it.
     */
    @NonNull
    public ProctoringCameraViewModel proctoringCameraViewModel;

    public ProctorCameraListener cameraListener;

    /**
     * Set by start and cleared by stop. Pause and resume leave it unchanged, so lifecycle
     * callbacks keep pausing and resuming for as long as a session is running.
     */
    public boolean isProctoring;

    public SeltevexProctorCameraImp(@NonNull Context context, @IdRes int containerId,
            @NonNull SeltevexProviewSession seltevexProviewSession)
    {
        this.context = context;
        this.containerId = containerId;
        session = seltevexProviewSession;
        eventHandler = new ProctorEventManager(context, seltevexProviewSession);
        // This object is passed for both factory arguments.
        CameraActionsFactory cameraActionsFactory = new CameraActionsFactory(this, this);
        recorder = new ProctorRecorder(this);
        cameraActions = cameraActionsFactory.createCameraActions();
        // Nothing is created here; the provider runs on first access.
        cameraLazy = LazyKt.lazy(CameraFragmentProvider.INSTANCE);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private void onCreate()
    {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onStart()
    {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onResume()
    {
        // On each return to the foreground during a session, this records one WINDOW_FOCUS_OUT
        // event and then starts a new recording.
        if (isProctoring) {
            eventHandler.notifyEvent(PhotoDocType.WINDOW_FOCUS_OUT);
            resumeProctoring();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onPause()
    {
        // Leaving the foreground mid-session uploads the current recording and pauses the
        // countdown.
        if (isProctoring) {
            pauseProctoring();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onStop()
    {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy()
    {
        HeadSetStateReceiver headSetStateReceiver = eventHandler.headSetStateReceiver;
        // The flag prevents a second unregisterReceiver call, which would throw
        // IllegalArgumentException for a receiver that is not registered.
        if (headSetStateReceiver.isRegistered) {
            Context receiverContext = headSetStateReceiver.context;
            receiverContext.unregisterReceiver(headSetStateReceiver);
            headSetStateReceiver.isRegistered = false;
        }
        // The countdown is stopped on destroy whether or not a session is running.
        recorder.countDownController.stop();
    }

    @NonNull
    public final CameraWizardFragment getCameraFragment()
    {
        return (CameraWizardFragment) cameraLazy.getValue();
    }

    @Override
    public void startProctoring()
    {
        Logger3.log("startProctoring");
        // A second start while one is running only shows a message and changes no state.
        if (!isProctoring) {
            eventHandler.isActive = true;
            isProctoring = true;
            CountDownController countDownController = recorder.countDownController;
            // GlobalScope launches are not cancelled with the host lifecycle; the countdown action
            // runs on the main dispatcher.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    new StartRecordingAction(countDownController, null));
            getCameraFragment().requestStartRecording();
            getCameraFragment().recordingIndicator.enabled.set(true);
        } else {
            ImageHelper.showMessage(this, "Proctoring already in progress");
        }
    }

    @Override
    public void stopProctoring()
    {
        Logger3.log("stopProctoring");
        // Unlike start, stop has no guard. The flags are cleared first, then the fragment's
        // recording is stopped and uploaded, then the countdown is stopped.
        eventHandler.isActive = false;
        isProctoring = false;
        uploadRecording();
        getCameraFragment().recordingIndicator.enabled.set(false);
        recorder.countDownController.stop();
    }

    @Override
    public void pauseProctoring()
    {
        Logger3.log("pauseProctoring");
        // Pausing ends and uploads the current recording but keeps isProctoring true. Each pause
        // and resume cycle therefore produces its own upload, followed by a new recording.
        uploadRecording();
        CountDownController countDownController = recorder.countDownController;
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new PauseRecordingAction(countDownController, null));
    }

    @Override
    public void resumeProctoring()
    {
        Logger3.log("resumeProctoring");
        getCameraFragment().requestStartRecording();
        getCameraFragment().recordingIndicator.enabled.set(true);
        CountDownController countDownController = recorder.countDownController;
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new ResumeRecordingAction(countDownController, null));
    }

    public final void uploadRecording()
    {
        // Stopping the recording yields its file path. A null path means nothing is uploaded, but
        // the indicator is still switched off.
        String recordingVideoPath = getCameraFragment().requestStopRecording().videoPath;
        if (recordingVideoPath != null) {
            // The upload runs on the IO dispatcher so file and network work stays off the main
            // thread.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    new UploadRecordingAction(proctoringCameraViewModel, recordingVideoPath, null));
        }
        getCameraFragment().recordingIndicator.enabled.set(false);
    }

    @Override
    public void init(@NonNull AppCompatActivity activity, @NonNull ProctorCameraListener cameraListener)
    {
        this.cameraListener = cameraListener;
        // The listener is replaced even when an init is refused because a session is already
        // running.
        if (!isProctoring) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            fragmentManager = supportFragmentManager;
            // Adding the observer is what makes the onResume, onPause and onDestroy handlers fire
            // for this host.
            activity.getLifecycle().addObserver(this);
            initViewModel(activity);
            observeProctoringState(activity);
            // This first access creates the camera fragment and gives it the shared camera actions
            // before it is shown.
            getCameraFragment().cameraActions = cameraActions;
        } else {
            ImageHelper.showMessage(this, "Proctoring session is already in progress");
        }
    }

    @Override
    public void init(@NonNull Fragment fragment, @NonNull ProctorCameraListener cameraListener)
    {
        this.cameraListener = cameraListener;
        if (!isProctoring) {
            FragmentManager fragmentManager = fragment.getChildFragmentManager();
            this.fragmentManager = fragmentManager;
            // The child fragment manager places the camera inside the host fragment's own view
            // hierarchy.
            fragment.getLifecycle().addObserver(this);
            initViewModel(fragment);
            observeProctoringState(fragment);
            getCameraFragment().cameraActions = cameraActions;
        } else {
            ImageHelper.showMessage(this, "Proctoring session is already in progress");
        }
    }

    public final void observeProctoringState(@NonNull LifecycleOwner lifecycleOwner)
    {
        ((MutableLiveData) proctoringCameraViewModel.liveStateLazy.getValue()).observe(lifecycleOwner, (o) -> {
            // Only the Started state acts here; Idle and any other state are ignored. LiveData
            // delivers to the observer only while the owner is at least started, so placing the
            // fragment waits for that point.
            if (o instanceof ProctoringState.Idle) {
                //Do Nothing
            } else {
                if (o instanceof ProctoringState.Started) {
                    // replace removes whatever the container held before. The container is the
                    // hosting view's id.
                    fragmentManager.beginTransaction().replace(containerId, getCameraFragment()).commit();
                    ImageHelper.showMessage(this, "Proctoring session started");
                    if (cameraListener != null) {
                        cameraListener.onInitializeSuccess();
                    }
                }
            }
        });
    }

    public final void initViewModel(ViewModelStoreOwner viewModelStoreOwner)
    {
        // ViewModelProvider uses this factory only when the owner's store does not already hold a
        // ProctoringCameraViewModel; otherwise it returns the stored one.
        ProctoringCameraViewModel sourceViewModel = new ProctoringCameraViewModel(
                Proview.Companion.get().getApplicationContext$proview_android_sdk_externalRelease(), session);
        ProctoringViewModelFactory viewModelFactory = new ProctoringViewModelFactory(sourceViewModel);
        ViewModel viewModel = new ViewModelProvider(viewModelStoreOwner, viewModelFactory).get(ProctoringCameraViewModel.class);
        proctoringCameraViewModel = (ProctoringCameraViewModel) viewModel;
        ProctoringState.Started started = ProctoringState.Started.INSTANCE;
        // Started is set directly and also posted to the main thread, and that post is what
        // triggers the observer to show the camera.
        proctoringCameraViewModel.state = started;
        proctoringCameraViewModel.getLiveState().postValue(started);
        eventHandler.proctorEventListener = this;
    }

    @Override
    public void onProctorError(int errorCode)
    {
        // Error codes are logged and then passed to the host listener, if one is set.
        Logger3.log(String.valueOf(errorCode));
        if (cameraListener != null) {
            cameraListener.onError(errorCode);
        }
    }

    @Override
    public void restartProctoring()
    {
        // stop clears isProctoring, so the start that follows passes its guard. The current
        // recording is uploaded before the new one begins.
        Logger3.log("restartingProctoring");
        stopProctoring();
        startProctoring();
    }

    @Override
    public void onFaceDetectionEvent(FaceDetectionEvent faceDetectionEvent)
    {
        // switches on the ordinal of the detection event
        switch (faceDetectionEvent.ordinal()) {
            // Ordinal 1 is reported only while the camera fragment is visible, 2 and 3 map to the
            // matching events, and every other ordinal, including 0, is ignored.
            case 1:
                if (getCameraFragment().isVisible()) {
                    eventHandler.notifyEvent(PhotoDocType.FACE_NOT_DETECTED);
                }
                return;
            case 2:
                eventHandler.notifyEvent(PhotoDocType.FACE_DETECTED);
                return;
            case 3:
                eventHandler.notifyEvent(PhotoDocType.MULTIPLE_FACES_DETECTED);
        }
    }

    @Override
    public void onProctorEventNotify(@NonNull PhotoDocType proViewEvents)
    {
        // The message text is resolved with the constructor's context, while the toast and its
        // layout use the application context.
        Application applicationContext = Proview.Companion.get().getApplicationContext$proview_android_sdk_externalRelease();
        String message = proViewEvents.getMessage(context);
        Toast toast = new Toast(applicationContext);
        toast.setDuration(Toast.LENGTH_LONG);
        View customLayout = LayoutInflater.from(applicationContext).inflate(R.layout.proview_layout_event_warning_toast, null, false);
        // The custom layout's tvEvent view is expected to be an AppCompatTextView; the cast
        // depends on that.
        TextView eventText = (AppCompatTextView) customLayout.findViewById(R.id.tvEvent);
        eventText.setText(message);
        toast.setView(customLayout);
        toast.show();
    }

    public static final class Companion
    {
    }
}
