/*
 * Abstract base whose subclasses must supply a non-null file and name.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;

public abstract class FileSource {

    @NonNull
    public abstract File getFile();

    @NonNull
    public abstract String getName();
}
