/*
 * Value type describing a media request by URI, source list and stream keys. Equality and hashing
 * use only these three fields, the ones the constructor sets from its arguments; keyId,
 * customCacheKey and tag are always null.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.List;

public final class ResourceRequest {

    public final Uri uri;
    @Nullable
    public final String keyId;
    public final List sources;
    @Nullable
    public final String customCacheKey;
    public final List streamKeys;
    @Nullable
    public final Object tag;

    @Override
    public final boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ResourceRequest)) {
            return false;
        }
        ResourceRequest resourceRequest = (ResourceRequest) object;
        // A ResourceRequest equals another only when uri, sources and streamKeys are all equal; a
        // null uri, sources or streamKeys here throws a NullPointerException.
        return this.uri.equals(resourceRequest.uri) && com.google.android.gms.internal.ads.y0.C(null, null)
                && com.google.android.gms.internal.ads.y0.C(null, null)
                && com.google.android.gms.internal.ads.y0.C(null, null) && this.sources.equals(resourceRequest.sources)
                && com.google.android.gms.internal.ads.y0.C(null, null) && this.streamKeys.equals(resourceRequest.streamKeys)
                && com.google.android.gms.internal.ads.y0.C(null, null);
    }

    @Override
    public final int hashCode() {
        // 923521 is 31^4 and 961 is 31^2, so uri is weighted by 31^7, sources by 31^3 and
        // streamKeys by 31. The int arithmetic wraps on overflow.
        return (((this.uri.hashCode() * 923521) + this.sources.hashCode()) * 961 + this.streamKeys.hashCode()) * 31;
    }

    public ResourceRequest(Uri uri, String drmUuid, SelectionFactory adaptiveTrackSelectionFactory, ErrorPolicy loadErrorHandlingPolicy, List sources, String customCacheKey, List streamKeys, Object tag, CacheKeyProvider cacheKeyFactory) {
        // uri, sources and streamKeys must be non-null, because equals and hashCode dereference
        // them without checks.
        this.uri = uri;
        this.keyId = null;
        this.sources = sources;
        this.customCacheKey = null;
        this.streamKeys = streamKeys;
        this.tag = null;
    }
}
