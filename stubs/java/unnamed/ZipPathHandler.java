// Stand-in for a Play Core split install internal (play-core, not served): the zip-specific path handler.
package unnamed;

public final class ZipPathHandler {
}
