// Stand-in for an ExoPlayer 2 internal (served, but the app calls a shrunk build of it): a test on a span.
package unnamed;

public interface SpanPredicate<T> {
    boolean apply(T span);
}
