// Stand-in for RxJava 2's io.reactivex.internal.operators.maybe.AbstractMaybeWithUpstream (package-private there): a Maybe with its upstream source.
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;

public abstract class AbstractMaybeWithUpstream<T, R> extends Maybe<R> {
    public final MaybeSource<T> source;

    public AbstractMaybeWithUpstream(MaybeSource<T> source) {
        this.source = source;
    }
}
