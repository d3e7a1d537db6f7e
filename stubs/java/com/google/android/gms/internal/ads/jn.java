// Stand-in for Google Mobile Ads' copy of Guava collections (play-services-ads, not served): only what the app's files call.
package com.google.android.gms.internal.ads;

import unnamed.ImmutableSetBase;

public class jn<E> extends ImmutableSetBase<E> {
    public jn(E element) {
    }
}
