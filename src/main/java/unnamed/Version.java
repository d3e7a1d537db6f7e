/*
 * Comparable version number with three components, each from 0 to 255, packed into one int. The
 * constructor checks the range and packs the parts. compareTo, equals and hashCode all use packed,
 * while toString prints the separate parts. DEFAULT is set once, during class initialization, from
 * VersionFactory.current().
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Version implements Comparable<Version> {
    public static final Version DEFAULT;

    public final int major;
    public final int minor;
    public final int patch;
    /**
     * major sits in bits 16 to 23, minor in bits 8 to 15 and patch in bits 0 to 7.
     */
    public final int packed;

    static {
        // A Companion is created and discarded. DEFAULT is then assigned when the class loads.
        new Companion(null);
        DEFAULT = VersionFactory.current();
    }

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.packed = packVersion(major, minor, patch);
    }

    @Override
    public int compareTo(Version other) {
        Intrinsics.checkNotNull(other, "other");
        // packed never exceeds 0xFFFFFF, so the subtraction cannot overflow and its sign gives the
        // order. For example, 1.2.0 minus 1.1.9 is 66048 - 65801 = 247, which is positive.
        return packed - other.packed;
    }

    public final int packVersion(int major, int minor, int patch) {
        boolean valid;
        // Example: 256.0.0 and -1.0.0 are both rejected, and 255.255.255 is the largest version
        // accepted.
        if (major < 0 || 255 < major || minor < 0 || 255 < minor || patch < 0 || 255 < patch) {
            valid = false;
        } else {
            valid = true;
        }
        if (!valid) {
            throw new IllegalArgumentException("Version components are out of range: " + major + "." + minor + "." + patch);
        }
        // Example: 1.2.3 packs to 65536 + 512 + 3 = 66051.
        return (major << 16) + (minor << 8) + patch;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Version)) {
            // Objects that are not a Version become null, as does null itself, and then compare
            // false.
            other = null;
        }
        Version version = (Version) other;
        return (version != null) ? (packed == version.packed) : false;
    }

    @Override
    public int hashCode() {
        // Equal versions share the same packed value, so this hash stays consistent with equals.
        return packed;
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + patch;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
