// Stand-in for Google Mobile Ads' copy of Guava collections (play-services-ads, not served): only what the app's files call.
package com.google.android.gms.internal.ads;

import unnamed.CollectionBuilder;

public abstract class ym<E> extends CollectionBuilder<E> {
    public Object[] a;
    public int b;
    public boolean c;

    public ym(int initialCapacity) {
    }

    public void c(E element) {
    }

    public void d(Iterable<? extends E> elements) {
    }
}
