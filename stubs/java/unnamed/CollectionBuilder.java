// Stand-in for Google Mobile Ads' copy of Guava collections (play-services-ads, not served): only what the app's files call.
package unnamed;

public abstract class CollectionBuilder<E> {
    public abstract CollectionBuilder<E> add(E element);
}
