package unnamed;

import a.a.a.b.a.d.flow.AuthenticationStep;

/**
 * Parent of the proctoring SDK's step screens: children report start, stop and their finished step.
 */
public interface StateManager {
    void onChildStart();

    void onChildStop();

    void updateStep(AuthenticationStep step);
}
