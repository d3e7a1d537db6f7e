/*
 * Reports AuthenticationStep.SUCCESS as its pre-flight state and inflates the ready layout;
 * tapping Start calls syncParentState, inherited from PreFlightFragment, through the nested
 * StartClickListener. Each time the view is created, the screen's display is logged.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import a.a.a.b.a.d.flow.AuthenticationStep;

import com.seltevex.android.sdk.proview.R;

/**
 * Last pre-flight screen: Start completes the pre-flight (101).
 */
public final class ReadyFragment extends PreFlightFragment {

    @Override
    public AuthenticationStep getPreFlightState() {
        return AuthenticationStep.SUCCESS;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.proview_fragment_ready, container, false);
        view.findViewById(R.id.btnStart).setOnClickListener(new StartClickListener(this));
        ImageHelper.logScreen(this, "Screen Shown : Ready");
        return view;
    }

    /**
     * Holds the fragment it was created with and forwards every click to its syncParentState.
     */
    public static final class StartClickListener implements View.OnClickListener {
        public final ReadyFragment fragment;

        public StartClickListener(ReadyFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            fragment.syncParentState();
        }
    }
}
