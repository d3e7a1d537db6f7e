/*
 * Extractor provider, shared through the EXTRACTOR_FACTORY singleton, that ignores the uri and the
 * map and returns a one-element array holding a new o10 on each call.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class ExtractorsFactory2 implements ExtractorProvider {
    public static final ExtractorProvider EXTRACTOR_FACTORY = new ExtractorsFactory2();

    @Override
    public final com.google.android.gms.internal.ads.mz[] createExtractors(Uri uri, Map map) {
        // Reads o10's default factory; the value is not used.
        ExtractorProvider defaultFactory = com.google.android.gms.internal.ads.o10.l;
        // A fresh array and instance are made per call, so callers may keep or change them.
        return new com.google.android.gms.internal.ads.mz[]{new com.google.android.gms.internal.ads.o10()};
    }
}
