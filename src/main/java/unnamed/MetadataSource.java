/*
 * Contract for reading Metadata out of a MetadataBuffer; implementations may return null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;

public interface MetadataSource {
    @Nullable
    Metadata extractMetadata(MetadataBuffer dataSource);
}
