// Stand-in for a Play Core split install internal (play-core, not served): the dex installer for one Android version.
package unnamed;

public final class Api23DexInstaller implements DexInstaller {
}
