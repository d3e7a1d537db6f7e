// Stand-in for an ExoPlayer 2 internal (not served): a test on a span.
package unnamed;

public interface SpanPredicate<T> {
    boolean apply(T span);
}
