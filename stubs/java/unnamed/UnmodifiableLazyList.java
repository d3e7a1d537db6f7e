// Stand-in for Google Mobile Ads' copy of protobuf-lite (play-services-ads, not served): only what the app's files call.
package unnamed;

import com.google.android.gms.internal.ads.cv;
import java.util.List;

public class UnmodifiableLazyList implements LazyStringList {
    public UnmodifiableLazyList(LazyStringArrayList list) {
    }

    @Override
    public Object getRaw(int index) {
        return null;
    }

    @Override
    public List<?> getUnderlyingElements() {
        return null;
    }

    @Override
    public LazyStringList getUnmodifiableView() {
        return null;
    }

    @Override
    public void addBytes(cv bytes) {
    }
}
