/*
 * Turns a GIF drawable resource back into a byte array resource by taking the drawable's buffer
 * and converting it to bytes with the Glide buffer utility.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.nio.ByteBuffer;

/**
 * A {@link ResourceTransformer} that converts a drawable resource into the bytes of its buffer.
 */
public class ByteBufferTranscoder implements ResourceTransformer<GifDrawable, byte[]> {

    @Nullable
    @Override
    public Resource<byte[]> transform(@NonNull Resource<GifDrawable> toTranscode,
                                       @NonNull com.bumptech.glide.load.Options options) {
        // The options argument plays no part in the result; only the drawable's buffer matters.
        GifDrawable drawable = toTranscode.get();
        ByteBuffer buffer = drawable.getBuffer();
        // ByteBufferUtil.toBytes turns the whole buffer into a byte array, which BytesResource
        // wraps as the returned resource.
        return new com.bumptech.glide.load.resource.bytes.BytesResource(com.bumptech.glide.util.ByteBufferUtil.toBytes(buffer));
    }
}
