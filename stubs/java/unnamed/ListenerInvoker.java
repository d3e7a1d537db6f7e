// Stand-in for an ExoPlayer 2 internal (not served): what a ListenerSet runs on its listeners.
package unnamed;

public interface ListenerInvoker<T> {
}
