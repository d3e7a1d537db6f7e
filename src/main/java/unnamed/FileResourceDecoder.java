package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;

/**
 * Accepts every file as its own resource. Width, height and options play no part.
 */
public class FileResourceDecoder implements com.bumptech.glide.load.b<File, File> {
    @Override
    public boolean a(@NonNull File source, @NonNull DecodeOptions options) {
        return true;
    }

    @Override
    public Resource<File> b(@NonNull File source, int width, int height, @NonNull DecodeOptions options) {
        // Wraps the source file itself. Nothing is read or copied.
        return new SimpleFileResource(source);
    }
}
