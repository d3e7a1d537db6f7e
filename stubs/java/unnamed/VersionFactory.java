// Stand-in for the Kotlin stdlib's KotlinVersionCurrentValue (package-private there): the version Version.DEFAULT holds.
package unnamed;

import kotlin.KotlinVersion;

public final class VersionFactory {
    public static Version current() {
        return new Version(KotlinVersion.CURRENT.getMajor(), KotlinVersion.CURRENT.getMinor(), KotlinVersion.CURRENT.getPatch());
    }
}
