/*
 * Immutable holder of a jc6 and a u5, read back through first() and second(). The second value is
 * marked nullable, and the constructor checks neither value.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class ResultPair
{
    public final com.google.android.gms.internal.ads.u5 second;
    public final jc6 first;
    
    public ResultPair(final jc6 first, final com.google.android.gms.internal.ads.u5 second) {
        this.first = first;
        this.second = second;
    }
    
    public final jc6 first() {
        return this.first;
    }
    
    @Nullable
    public final com.google.android.gms.internal.ads.u5 second() {
        return this.second;
    }
}
