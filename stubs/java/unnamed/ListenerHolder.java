// Stand-in for an ExoPlayer 2 internal (served, but the app calls a shrunk build of it): one listener of a ListenerSet.
package unnamed;

public final class ListenerHolder<T> {
    public final T listener;

    public ListenerHolder(T listener) {
        this.listener = listener;
    }

    public void release(ListenerInvoker<T> invoker) {
    }

    public void invokeListener(ListenerInvoker<T> invoker) {
    }
}
