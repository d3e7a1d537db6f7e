package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

import java.nio.ByteBuffer;

/**
 * A {@link ResourceTransformer} that converts a drawable resource into the bytes of its buffer.
 */
public class ByteBufferTranscoder implements ResourceTransformer<BufferDrawable, byte[]> {

    @Nullable
    @Override
    public Resource<byte[]> transform(@NonNull Resource<BufferDrawable> toTranscode,
                                       @NonNull TranscodeOptions options) {
        // Takes the drawable's buffer and wraps its bytes as a new resource. The input resource is
        // not recycled here.
        BufferDrawable drawable = toTranscode.get();
        ByteBuffer buffer = drawable.getBuffer();
        return new ByteArrayResource(ByteBufferUtils.toBytes(buffer));
    }
}
