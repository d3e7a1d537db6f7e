/*
 * Manages an empty marker file named markerName inside the FileStore's directory; create, check
 * and delete each rebuild the path, reading the directory afresh.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public class FileMarker {
    public final String markerName;
    public final FileStore directory;

    public FileMarker(String markerName, FileStore directory) {
        this.markerName = markerName;
        this.directory = directory;
    }

    /**
     * False when the file already existed, or on an IOException, which is logged with the marker
     * name.
     */
    public boolean createMarker() {
        try {
            return this.getFile().createNewFile();
        } catch (IOException e) {
            Logger2.getInstance().error("Error creating marker: " + this.markerName, e);
            return false;
        }
    }

    public final File getFile() {
        return new File(this.directory.getDirectory(), this.markerName);
    }

    public boolean exists2() {
        return this.getFile().exists();
    }

    public boolean delete2() {
        return this.getFile().delete();
    }
}
