package unnamed;

import app.camera.wizard.CameraWizardFragment;

import io.reactivex.functions.Consumer;

/**
 * Takes the once-a-second ticks of the camera fragment's face count timer and hands each to the
 * fragment, which reports a changed face count.
 */
public final class TickConsumer implements Consumer<Long> {
    public final CameraWizardFragment fragment;

    public TickConsumer(CameraWizardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Long tick) {
        fragment.onFaceCountTick();
    }
}
