// Stand-in for a Play Core split install internal (play-core, not served): installs a split's dex files on one Android version.
package unnamed;

import java.io.File;
import java.util.Set;

public interface DexInstaller {
    default boolean install(ClassLoader classLoader, File dexDir, File splitFile, boolean verify) {
        return false;
    }

    default void update(ClassLoader classLoader, Set splitFiles) {
    }
}
