// Stand-in for an ExoPlayer 2 internal (not served): an event a ListenerSet sends to its listeners.
package unnamed;

public interface Event<T> {
}
