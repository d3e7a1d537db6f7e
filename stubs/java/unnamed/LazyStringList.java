// Stand-in for Google Mobile Ads' copy of protobuf-lite (play-services-ads, not served): only what the app's files call.
package unnamed;

import com.google.android.gms.internal.ads.cv;
import java.util.List;

public interface LazyStringList {
    Object getRaw(int index);

    List<?> getUnderlyingElements();

    LazyStringList getUnmodifiableView();

    void addBytes(cv bytes);
}
