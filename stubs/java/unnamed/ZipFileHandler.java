// Stand-in for a Play Core split install internal (play-core, not served): the zip-specific file handler.
package unnamed;

public final class ZipFileHandler {
}
