// Stand-in for an ExoPlayer 2 internal (served, but the app calls a shrunk build of it): what a ListenerSet runs on its listeners.
package unnamed;

public interface ListenerInvoker<T> {
}
