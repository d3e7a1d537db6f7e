/*
 * Ignores the URI and the map and returns a new one-element array holding a fresh e10 built with
 * argument 0.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.ads.e10;
import com.google.android.gms.internal.ads.mz;

import java.util.Map;

public final class SingleExtractorFactory implements ExtractorSource {
  public static final ExtractorSource instance = new SingleExtractorFactory();

  @Override public final mz[] create(Uri uri, Map map) {
    ExtractorSource factory = e10.j;
    return new mz[]{new e10(0)};
  }
}
