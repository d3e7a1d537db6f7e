// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package com.google.android.gms.internal.ads;

import java.util.AbstractCollection;
import java.util.Collections;
import java.util.Iterator;
import unnamed.FrozenMultimap;

public class cn<V> extends AbstractCollection<V> {
    public cn(FrozenMultimap<?, V> multimap) {
    }

    @Override
    public Iterator<V> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
