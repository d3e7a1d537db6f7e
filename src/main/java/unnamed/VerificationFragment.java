package unnamed;

import a.a.a.b.a.d.flow.AuthenticationStep;

/**
 * Verification step of an authentication pre-flight: the selfie was accepted when it was sent, so
 * the step completes the pre-flight as soon as it is shown.
 */
public class VerificationFragment extends PreFlightFragment {

    @Override
    public AuthenticationStep getPreFlightState() {
        return AuthenticationStep.SUCCESS;
    }

    @Override
    public void onResume() {
        super.onResume();
        syncParentState();
    }
}
