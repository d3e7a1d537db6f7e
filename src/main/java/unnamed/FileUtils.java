/*
 * Returns true only for a non-null path that names an existing regular file.
 */
package unnamed;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    public static boolean isValidFile(String path) {
        return path != null && new File(path).isFile();
    }
}
