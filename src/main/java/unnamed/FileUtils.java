package unnamed;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    public static boolean isValidFile(String path) {
        return path != null && new File(path).isFile();
    }

    /**
     * True for a text that is not null and not blank.
     */
    public static boolean hasText(String value) {
        return value != null && !value.trim().isEmpty();
    }
}
