/*
 * Hosts the pre-flight authentication flow in one fragment. onCreate obtains the
 * AuthenticationParentViewModel and restores the current AuthenticationStep; onCreateView inflates
 * the layout, stores it in mView and, when the view model has no session yet, observes step
 * changes and starts the session fetch. Each step passed to onStateChanged swaps the child
 * fragment in container_state_fragment and may update the step label. mView backs every label
 * method, so those must only run after onCreateView, and the session is read lazily from the view
 * model.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import app.proview.session.ProviewSession;
import app.proview.session.SessionMode;
import app.proview.model.SessionType;
import a.a.a.b.a.d.b.authentication.AuthenticationParentState;
import a.a.a.b.a.d.flow.AuthenticationStep;

import com.seltevex.android.sdk.proview.Proview;
import com.seltevex.android.sdk.proview.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.Arrays;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreFlightFragment2
  extends BaseFragment3
  implements PreFlightStateManager
{
  public View mView;
  /**
   * Fixed to AUTHENTICATION and returned unchanged by getSessionType.
   */
  public final SessionType flowType = SessionType.AUTHENTICATION;
  /**
   * Taken from the Proview singleton when the fragment is constructed, then handed to the view
   * model factory in onCreate.
   */
  public ProviewRepository repository;
  /**
   * Kotlin lazy computed on the first getSession call and cached after it succeeds; if the
   * initializer throws, a later call runs it again.
   */
  public final Lazy session;
  /**
   * Starts at INIT, is replaced in onCreate by the saved step, and is updated on every
   * onStateChanged.
   */
  public AuthenticationStep state = AuthenticationStep.INIT;
  public AuthenticationParentViewModel viewModel;
  
  public PreFlightFragment2()
  {
    final class SessionIdFunction
      extends Lambda
      implements Function0
    {
      @Override
      public Object invoke()
      {
        AuthenticationParentViewModel localViewModel = PreFlightFragment2.this.viewModel;
        if (localViewModel == null) {
          // Throws if read before onCreate has assigned viewModel.
          Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        ProviewSession localProviewSession = localViewModel.session;
        if (localProviewSession != null)
        {
          String str = localProviewSession.sessionId;
          if (str != null) {
            return str;
          }
        }
        // A missing session or a null id both give an empty string.
        return "";
      }
      
      public SessionIdFunction()
      {
        super(0);
      }
    }
    LazyKt.lazy(new SessionIdFunction());
    final class SessionFunction
      extends Lambda
      implements Function0
    {
      @Override
      public Object invoke()
      {
        AuthenticationParentViewModel localViewModel = PreFlightFragment2.this.viewModel;
        if (localViewModel == null) {
          Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        ProviewSession localProviewSession = localViewModel.session;
        if (localProviewSession == null) {
          // Fails until the view model holds a session, so getSession must wait until a fetched
          // session has been stored there.
          throw new IllegalStateException("Session not found.");
        }
        return localProviewSession;
      }
      
      public SessionFunction()
      {
        super(0);
      }
    }
    session = LazyKt.lazy(new SessionFunction());
    repository = Proview.Companion.get().getProviewRepository$proview_android_sdk_externalRelease();
  }
  
  /**
   * Formats the proview_txt_step_of_placeholder string with the given step and 3; for example,
   * showStepNumber(2) passes the arguments (2, 3).
   */
  public final void showStepNumber(int paramInt)
  {
    Context localContext = getContext();
    // Skipped while the fragment has no context, so a detached fragment leaves the label
    // unchanged.
    if (localContext != null)
    {
      String str = localContext.getString(R.string.proview_txt_step_of_placeholder);
      if (str != null)
      {
        View localView = mView;
        if (localView == null) {
          // Throws if the view has not been created yet.
          Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        TextView localTextView = (AppCompatTextView)localView.findViewById(R.id.tvStep);
        Intrinsics.checkExpressionValueIsNotNull(localTextView, "mView.tvStep");
        Intrinsics.checkExpressionValueIsNotNull(str, "it");
        // Arrays.copyOf with length 2 only copies the two-element argument array.
        String localFormatted = String.format(str, Arrays.copyOf(new Object[] { Integer.valueOf(paramInt), Integer.valueOf(3) }, 2));
        Intrinsics.checkExpressionValueIsNotNull(localFormatted, "java.lang.String.format(format, *args)");
        localTextView.setText(localFormatted);
      }
    }
  }
  
  @Override
  public ProviewSession getSession()
  {
    // The first call runs the lazy initializer, so it throws IllegalStateException while the view
    // model has no session.
    return (ProviewSession)session.getValue();
  }
  
  @Override
  public void setStepTextAlternateColor()
  {
    // Like the other label methods, this does nothing without a context and throws without mView.
    Context localContext = getContext();
    if (localContext != null)
    {
      View localView = mView;
      if (localView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mView");
      }
      ((AppCompatTextView)localView.findViewById(R.id.tvStep)).setTextColor(ContextCompat.getColor(localContext, R.color.proviewColorPreflightStepTextAlternate));
    }
  }
  
  @Override
  public void hideStep()
  {
    View localView = mView;
    if (localView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mView");
    }
    AppCompatTextView localAppCompatTextView = (AppCompatTextView)localView.findViewById(R.id.tvStep);
    Intrinsics.checkExpressionValueIsNotNull(localAppCompatTextView, "mView.tvStep");
    ImageHelper.hide(localAppCompatTextView);
  }
  
  @Override
  public SessionType getSessionType()
  {
    return flowType;
  }
  
  @Override
  public void showStep()
  {
    View localView = mView;
    if (localView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mView");
    }
    AppCompatTextView localAppCompatTextView = (AppCompatTextView)localView.findViewById(R.id.tvStep);
    Intrinsics.checkExpressionValueIsNotNull(localAppCompatTextView, "mView.tvStep");
    ImageHelper.show(localAppCompatTextView);
  }
  
  @Override
  public void clearViewCache() {}
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    // The factory receives the repository, the application context, this fragment and the saved
    // Bundle; ViewModelProviders scopes the view model to this fragment, so it survives
    // configuration changes.
    ViewModel localModel = ViewModelProviders.of(this, new AuthenticationViewModelFactory(repository, Proview.Companion.get().getApplicationContext$proview_android_sdk_externalRelease(), this, paramBundle)).get(AuthenticationParentViewModel.class);
    Intrinsics.checkExpressionValueIsNotNull(localModel, "ViewModelProviders.of(\n \u2026entViewModel::class.java)");
    viewModel = ((AuthenticationParentViewModel)localModel);
    AuthenticationStep localObject;
    // A missing Bundle and a Bundle without the key both fall back to INIT.
    if (paramBundle == null || (localObject = (AuthenticationStep)paramBundle.getParcelable("authentication_pre_flight_state")) == null) {
      localObject = AuthenticationStep.INIT;
    }
    Intrinsics.checkParameterIsNotNull(localObject, "<set-?>");
    state = localObject;
    super.onCreate(paramBundle);
  }
  
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    Intrinsics.checkParameterIsNotNull(paramLayoutInflater, "inflater");
    // attachToRoot is false: the fragment manager adds the returned view to the container.
    View localView = paramLayoutInflater.inflate(R.layout.proview_fragment_preflight_parent, paramViewGroup, false);
    Intrinsics.checkExpressionValueIsNotNull(localView, "inflater.inflate(R.layou\u2026parent, container, false)");
    // mView is assigned before any code below reads it.
    mView = localView;
    AuthenticationParentViewModel localViewModel = viewModel;
    if (localViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }
    // Runs when the view is created, unless the retained view model already holds a session, whose
    // INIT step would show step 1 again over the restored step.
    if (localViewModel.session == null) {
      ((MutableLiveData)localViewModel.stepState.getValue()).observe(getViewLifecycleOwner(), new StepObserver<>(this));
      // Runs only in the branch above; when the branch is skipped, no session fetch starts from
      // this call.
      startVerification();
    }
    localView = mView;
    if (localView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mView");
    }
    ((AppCompatButton)localView.findViewById(R.id.btnRetry)).setOnClickListener(new RetryClickListener(this));
    // Logs on every view creation, including those that skip the fetch.
    ImageHelper.log(this, "PreFlight verification started.");
    localView = mView;
    if (localView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mView");
    }
    return localView;
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
  }
  
  @Override
  public void onSaveInstanceState(Bundle paramBundle)
  {
    Intrinsics.checkParameterIsNotNull(paramBundle, "outState");
    // Saved under the same key that onCreate reads back.
    paramBundle.putParcelable("authentication_pre_flight_state", state);
    super.onSaveInstanceState(paramBundle);
  }
  
  /**
   * Does nothing while SeltevexProviewSession.instance is null. Otherwise it marks the parent
   * state as fetching the enrollment session with the fetching-session message, stores and posts
   * that state, then starts fetchSession with the instance's ascId, attempt and title in
   * MONITORING mode.
   */
  public final void startVerification()
  {
    SeltevexProviewSession localPhotoConfigRepository = SeltevexProviewSession.instance;
    if (localPhotoConfigRepository != null)
    {
      AuthenticationParentViewModel localViewModel = viewModel;
      if (localViewModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }
      String str = localPhotoConfigRepository.getAscId();
      int attempt = localPhotoConfigRepository.getAttempt();
      String title = localPhotoConfigRepository.getTitle();
      SessionMode localSessionMode = SessionMode.MONITORING;
      Intrinsics.checkParameterIsNotNull(str, "ascId");
      Intrinsics.checkParameterIsNotNull(localSessionMode, "type");
      Intrinsics.checkParameterIsNotNull(title, "title");
      AuthenticationParentState localParentState = localViewModel.parentState = AuthenticationParentState.copy$default(localViewModel.parentState, AuthenticationParentState.AuthenticationAction.FETCH_ENROLLMENT_SESSION, null, true, false, false, ImageHelper.getString(R.string.proview_msg_fetching_session, null, 1), 2);
      // Stored under "authentication_parent_state" in the view model's savedState.
      localViewModel.savedState.set("authentication_parent_state", localParentState);
      AuthenticationParentState localCurrentState = localViewModel.parentState;
      // postValue hands the value to LiveData, which delivers it to observers on the main thread.
      localViewModel.getParentStateLiveData().postValue(localCurrentState);
      // subscribeOn(Schedulers.io()) runs the fetch off the main thread; its result goes to
      // SessionFetchedConsumer and its error to SessionErrorConsumer, both holding the view model.
      Disposable localDisposable = localViewModel.repository.fetchSession(str, attempt, localSessionMode.code, title).subscribeOn(Schedulers.io()).subscribe(new SessionFetchedConsumer<>(localViewModel), new SessionErrorConsumer<>(localViewModel));
      // The subscription is kept in the view model's disposables rather than in this fragment.
      localViewModel.disposables.add(localDisposable);
    }
  }
  
  @Override
  public void setStepTextDefaultColor()
  {
    Context localContext = getContext();
    if (localContext != null)
    {
      View localView = mView;
      if (localView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mView");
      }
      ((AppCompatTextView)localView.findViewById(R.id.tvStep)).setTextColor(ContextCompat.getColor(localContext, R.color.proviewColorPreflightStepText));
    }
  }
  
  @Override
  public void onStateChanged(AuthenticationStep paramAuthenticationStep)
  {
    Intrinsics.checkParameterIsNotNull(paramAuthenticationStep, "state");
    Intrinsics.checkParameterIsNotNull(paramAuthenticationStep, "<set-?>");
    // state is updated before any branch, so onSaveInstanceState always saves the newest step,
    // even for ordinals that finish the flow.
    state = paramAuthenticationStep;
    // Dispatch goes by the step's ordinal. For example, ordinal 1 shows FaceRegistrationFragment2
    // with label 2, while ordinal 3 matches no case and reaches the fallback after the switch.
    switch (paramAuthenticationStep.ordinal())
    {
      default: 
        break;
      // Ordinal 12 shows VerificationFragment and leaves the label as it is.
      case 12: 
        ImageHelper.replaceFragment(this, R.id.container_state_fragment, new VerificationFragment());
        return;
      case 11: 
        // Ordinal 11 finishes through ImageHelper.finishWithResult with 101 and changes no child
        // fragment.
        ImageHelper.finishWithResult(this, 101, null, null, 6);
        return;
      case 7: 
        ImageHelper.replaceFragment(this, R.id.container_state_fragment, new ProViewFragment());
        showStepNumber(3);
        return;
      case 2: 
        SeltevexProviewSession localPhotoConfigRepository = SeltevexProviewSession.instance;
        if (localPhotoConfigRepository != null)
        {
          // A null instance or a null or false flag leads to VerificationFragment with the label
          // still shown.
          Boolean localAlternateFlow = localPhotoConfigRepository.isAlternateFlow();
          if (localAlternateFlow != null && localAlternateFlow)
          {
            hideStep();
            ImageHelper.replaceFragment(this, R.id.container_state_fragment, new AlternateFlowFragment());
            return;
          }
        }
        ImageHelper.replaceFragment(this, R.id.container_state_fragment, new VerificationFragment());
        return;
      case 1: 
        ImageHelper.replaceFragment(this, R.id.container_state_fragment, new FaceRegistrationFragment2());
        showStepNumber(2);
        return;
      case 0: 
        ImageHelper.replaceFragment(this, R.id.container_state_fragment, new HardwarePermissionsFragment());
        showStepNumber(1);
        return;
    }
    // Any ordinal not listed is handled the same way as ordinal 0.
    ImageHelper.replaceFragment(this, R.id.container_state_fragment, new HardwarePermissionsFragment());
    showStepNumber(1);
  }
}
