/*
 * Supplier whose zzb fetches a result from the delegate, passes it to ua8.b, then returns it. The
 * module argument is not stored.
 */
package unnamed;

public final class CachedResultSupplier implements ma8<dc6>
{
    public final za8<cc6> delegate;
    
    public CachedResultSupplier(final ab6 module, final za8<cc6> delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public final dc6 zzb() {
        final cc6 result = this.delegate.zzb();
        ua8.b(result);
        return result;
    }
}
