/*
 * Converts a Glide resource of one type into another; transform may return null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceTransformer<Z, R> {

    @Nullable
    Resource<R> transform(@NonNull Resource<Z> toTransform, @NonNull com.bumptech.glide.load.Options options);
}
