/*
 * Adapts Glide's asset path fetcher so it yields raw InputStreams: the parent holds the
 * AssetManager and path, loadResource opens the asset, getDataClass names InputStream as the
 * result type, and close shuts the stream.
 */
package unnamed;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens {@link InputStream}s for asset paths.
 */
public class AssetInputStreamLoader extends com.bumptech.glide.load.data.AssetPathFetcher<InputStream> {
    public AssetInputStreamLoader(AssetManager manager, String assetPath) {
        super(manager, assetPath);
    }

    @Override
    @NonNull
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public InputStream loadResource(AssetManager assetManager, String assetPath) throws IOException {
        // AssetManager.open throws IOException when no asset exists at the given path.
        return assetManager.open(assetPath);
    }

    @Override
    public void close(InputStream path) throws IOException {
        path.close();
    }
}
