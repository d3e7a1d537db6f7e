// Stand-in for an ExoPlayer 2 internal (served, but the app calls a shrunk build of it): an event a ListenerSet sends to its listeners.
package unnamed;

public interface Event<T> {
}
