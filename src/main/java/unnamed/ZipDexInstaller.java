/*
 * DexInstaller that passes installs to DexPathPatcher with the "zip" type tag and new zip path and
 * file handlers, and passes updates straight through.
 */
package unnamed;

import java.io.File;
import java.util.Set;

public final class ZipDexInstaller implements DexInstaller {
  @Override
  public final boolean install(ClassLoader classLoader, File file, File file2, boolean z) {
    return DexPathPatcher.install(classLoader, file, file2, z, new ZipPathHandler(), "zip", new ZipFileHandler());
  }

  @Override
  public final void update(ClassLoader classLoader, Set set) {
    DexPathPatcher.update(classLoader, set);
  }

}
