// Stand-in for a Play Core split install internal (play-core, not served): its logger.
package unnamed;

public final class Logger2 {
    public static Logger2 getInstance() {
        return null;
    }

    public void error(String message, Throwable t) {
    }
}
