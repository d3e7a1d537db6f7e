package unnamed;

import a.a.a.b.a.d.flow.AuthenticationStep;
import app.proview.model.SessionType;
import app.proview.session.ProviewSession;

/**
 * Parent of the pre-flight steps: a finished step goes to onStateChanged, which shows the next one.
 */
public interface PreFlightStateManager extends StateManager {
    ProviewSession getSession();

    SessionType getSessionType();

    void showStep();

    void hideStep();

    void onStateChanged(AuthenticationStep state);

    @Override
    default void updateStep(AuthenticationStep step) {
        onStateChanged(step);
    }

    @Override
    default void onChildStart() {
    }

    @Override
    default void onChildStop() {
    }

    default void onChildReady() {
    }

    default void onChildRefresh() {
    }

    default void setAlternateStepColor() {
    }

    default void setDefaultStepColor() {
    }

    default void setStepTextAlternateColor() {
    }

    default void setStepTextDefaultColor() {
    }
}
