/*
 * ListenerAction that passes model.value to a ModelListener's update; apply casts, so any other
 * listener type throws ClassCastException.
 */
package unnamed;

public final class ModelConsumer implements ListenerAction {
    public final Model model;

    public ModelConsumer(Model model) {
        this.model = model;
    }

    @Override
    public final void apply(Object listener) {
        ((ModelListener) listener).update(this.model.value);
    }
}
