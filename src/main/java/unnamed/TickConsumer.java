package unnamed;

import app.camera.wizard.CameraWizardFragment;

import io.reactivex.functions.Consumer;

/**
 * Takes the once-a-second ticks of the camera fragment's face count timer. The fragment keeps
 * its face count to itself and offers no call to read it, so a tick reports nothing.
 */
public final class TickConsumer implements Consumer<Long> {
    public final CameraWizardFragment fragment;

    public TickConsumer(CameraWizardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Long tick) {
    }
}
