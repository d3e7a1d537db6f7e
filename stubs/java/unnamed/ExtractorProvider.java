// Stand-in for Google Mobile Ads' copy of ExoPlayer (play-services-ads, not served): only what the app's files call.
package unnamed;

import android.net.Uri;
import com.google.android.gms.internal.ads.mz;
import java.util.Map;

public interface ExtractorProvider {
    mz[] createExtractors(Uri uri, Map map);
}
