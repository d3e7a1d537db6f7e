// Stand-in for a Play Core split install internal (play-core, not served): the directory split files are kept in.
package unnamed;

import java.io.File;

public class FileStore {
    public File getDirectory() {
        return null;
    }
}
