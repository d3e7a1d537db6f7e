// Stand-in for Google Mobile Ads' copy of Guava collections (play-services-ads, not served): only what the app's files call.
package com.google.android.gms.internal.ads;

import unnamed.ImmutableSetBase;

public class in_2<E> extends ImmutableSetBase<E> {
    public static in_2 h;

    public in_2(Object[] elements, int hashCode, Object[] table, int mask, int size) {
    }
}
