/*
 * Supplies a shared factory whose createExtractors returns a one-element array holding a new
 * wz(0), no matter which uri or header map is passed.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.ads.mz;
import com.google.android.gms.internal.ads.wz;

import java.util.Map;

final class ExtractorsFactory implements ExtractorFactory {

    public static final ExtractorFactory INSTANCE = new ExtractorsFactory();

    @Override // ExtractorFactory
    public final mz[] createExtractors(Uri uri, Map map) {
        ExtractorFactory factory;
        mz[] extractors = new mz[1];
        factory = wz.m;
        extractors[0] = new wz(0);
        return extractors;
    }
}
