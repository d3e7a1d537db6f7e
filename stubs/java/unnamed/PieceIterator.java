// Stand-in for Google Mobile Ads' copy of protobuf-lite (play-services-ads, not served): only what the app's files call.
package unnamed;

import com.google.android.gms.internal.ads.cv;
import com.google.android.gms.internal.ads.vv;
import java.util.Iterator;

public class PieceIterator implements Iterator<cv> {
    public PieceIterator(vv root, Object unused) {
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public cv next() {
        return null;
    }
}
