package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import a.a.a.b.a.d.flow.AuthenticationStep;

import com.seltevex.android.sdk.proview.R;

/**
 * Sends the environment check's recording: Retake or Submit, a progress overlay while it is sent,
 * then the success view, as SubmitStateObserver shows them.
 */
public class SubmitScreen extends PreFlightFragment {
    public View mView;

    @Override
    public AuthenticationStep getPreFlightState() {
        return AuthenticationStep.ENV_CHECK;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.proview_fragment_submit, container, false);
        return mView;
    }
}
