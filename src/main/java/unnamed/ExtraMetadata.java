/*
 * Interface that gives an item a required name and optional extra bytes.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ExtraMetadata {

    @Nullable
    byte[] getExtras();

    @NonNull
    String getName();
}
