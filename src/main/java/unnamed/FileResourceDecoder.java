/*
 * Glide decoder that accepts every File source and wraps it unchanged in a FileResource, ignoring
 * the requested width, height and options. A File load therefore yields the file itself rather
 * than decoded content.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public class FileResourceDecoder implements com.bumptech.glide.load.ResourceDecoder<File, File> {
    @Override
    public boolean handles(@NonNull File source, @NonNull com.bumptech.glide.load.Options options) {
        return true;
    }

    @Override
    public Resource<File> decode(@NonNull File source, int width, int height, @NonNull com.bumptech.glide.load.Options options) {
        return new com.bumptech.glide.load.resource.file.FileResource(source);
    }
}
