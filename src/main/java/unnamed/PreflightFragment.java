/*
 * Hosts the preflight flow. onCreateView inflates the parent layout, stores it in mView, puts a
 * HardwarePermissionsFragment in the state container and shows step 1 of 3. onStateChanged then
 * picks the child fragment and step number from the ordinal of each AuthenticationStep it
 * receives, so the declaration order of that enum drives the flow. The step label helpers all
 * reach tvStep through mView and throw if called before onCreateView has set it. The session
 * object is built lazily once and returned by every getSession call.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.seltevex.android.sdk.proview.R;

import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.proview.session.ProviewSession;
import app.proview.model.SessionType;
import a.a.a.b.a.d.flow.AuthenticationStep;

public final class PreflightFragment extends BaseFragment3 implements PreFlightStateManager {
    public View mView;
    /**
     * Built by SessionFactory on the first getSession call; LazyKt.lazy with a single initializer
     * synchronizes that first build, so every later call gets the same instance.
     */
    public final Lazy session = LazyKt.lazy(SessionFactory.INSTANCE);
    public final SessionType sessionType = SessionType.PROVIEW;

    /** Builds the session object returned by {@link #getSession()}. */
    public static final class SessionFactory extends Lambda implements Function0 {
        public static final SessionFactory INSTANCE = new SessionFactory();

        @Override
        public Object invoke() {
            return new ProviewSession(null, null, null, null, false, false, false, 0, 0, 0, 1023);
        }

        public SessionFactory() {
            super(0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.proview_fragment_preflight_parent, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026parent, container, false)");
        // Has to be set before showStepProgress(1) below, which reads tvStep through mView and
        // would otherwise throw.
        this.mView = inflate;
        ImageHelper.replaceFragment(this, R.id.container_state_fragment, new HardwarePermissionsFragment());
        showStepProgress(1);
        ImageHelper.log(this, "PreFlight basic hardware check started.");
        View view = this.mView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        return view;
    }

    /**
     * Fills the step placeholder string with currentStep and a fixed total of 3, so currentStep 2
     * formats with the arguments (2, 3); nothing happens while the fragment has no context.
     */
    public final void showStepProgress(int currentStep) {
        Context context = getContext();
        if (context != null) {
            String string = context.getString(R.string.proview_txt_step_of_placeholder);
            if (string != null) {
                View view = this.mView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                }
                AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.tvStep);
                Intrinsics.checkNotNullExpressionValue(appCompatTextView, "mView.tvStep");
                Intrinsics.checkNotNullExpressionValue(string, "it");
                Object[] objArr = {Integer.valueOf(currentStep), 3};
                String str = String.format(string, Arrays.copyOf(objArr, objArr.length));
                Intrinsics.checkNotNullExpressionValue(str, "java.lang.String.format(format, *args)");
                appCompatTextView.setText(str);
            }
        }
    }

    @Override
    public SessionType getSessionType() {
        return this.sessionType;
    }

    @Override
    public void releaseResources() {
    }

    /**
     * Both color setters change only the text color of tvStep, do nothing without a context, and
     * still throw if mView is unset.
     */
    @Override
    public void setAlternateStepColor() {
        Context context = getContext();
        if (context != null) {
            View view = this.mView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
            }
            ((AppCompatTextView) view.findViewById(R.id.tvStep)).setTextColor(ContextCompat.getColor(context, R.color.proviewColorPreflightStepTextAlternate));
        }
    }

    @Override
    public void setDefaultStepColor() {
        Context context = getContext();
        if (context != null) {
            View view = this.mView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
            }
            ((AppCompatTextView) view.findViewById(R.id.tvStep)).setTextColor(ContextCompat.getColor(context, R.color.proviewColorPreflightStepText));
        }
    }

    /**
     * showStep and hideStep need no context, only mView.
     */
    @Override
    public void showStep() {
        View view = this.mView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.tvStep);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "mView.tvStep");
        ImageHelper.showView(appCompatTextView);
    }

    @Override
    public void hideStep() {
        View view = this.mView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.tvStep);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "mView.tvStep");
        ImageHelper.hideView(appCompatTextView);
    }

    @Override
    public ProviewSession getSession() {
        return (ProviewSession) this.session.getValue();
    }

    @Override
    public void onStateChanged(AuthenticationStep state) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(state, "<set-?>");
        // Branches go by enum position, not by constant name, so reordering AuthenticationStep
        // changes which branch runs.
        int ordinal = state.ordinal();
        // Ordinal 1 moves to HardwareCheckFragment with an empty argument bundle and shows step 2
        // of 3.
        if (ordinal == 1) {
            int containerId = R.id.container_state_fragment;
            Bundle bundle = new Bundle();
            Fragment hardwareCheckFragment = new HardwareCheckFragment();
            hardwareCheckFragment.setArguments(bundle);
            ImageHelper.replaceFragment(this, containerId, hardwareCheckFragment);
            showStepProgress(2);
        } else if (ordinal == 2) {
            // Ordinal 2 shows ReadyFragment with the step label hidden only when the shared
            // instance exists and isEnabled returns true; a missing instance, a null or false
            // leads to ErrorFragment.
            SeltevexProviewSession config = SeltevexProviewSession.instance;
            if (config != null) {
                Boolean enabled = config.isEnabled();
                if (enabled != null && enabled) {
                    hideStep();
                    ImageHelper.replaceFragment(this, R.id.container_state_fragment, new ReadyFragment());
                    // Returning here keeps the ErrorFragment replacement below from running.
                    return;
                }
            }
            ImageHelper.replaceFragment(this, R.id.container_state_fragment, new ErrorFragment());
        } else if (ordinal == 4) {
            ImageHelper.replaceFragment(this, R.id.container_state_fragment, new ProViewFragment());
            showStepProgress(3);
        } else if (ordinal == 11) {
            ImageHelper.finishWithResult(this, 101, null, null, 6);
        } else if (ordinal != 12) {
            ImageHelper.replaceFragment(this, R.id.container_state_fragment, new HardwarePermissionsFragment());
            showStepProgress(1);
        } else {
            // Ordinal 12 shows ErrorFragment without changing the step label.
            ImageHelper.replaceFragment(this, R.id.container_state_fragment, new ErrorFragment());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
