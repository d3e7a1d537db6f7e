// Stand-in for a Play Core split install internal (play-core, not served): patches a class loader's dex path.
package unnamed;

import java.io.File;
import java.util.Set;

public final class DexPathPatcher {
    public static boolean install(ClassLoader classLoader, File dexDir, File splitFile, boolean verify, ZipPathHandler pathHandler,
            String extension, ZipFileHandler fileHandler) {
        return false;
    }

    public static void update(ClassLoader classLoader, Set splitFiles) {
    }
}
