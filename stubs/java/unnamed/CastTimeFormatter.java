// Stand-in for the Cast framework (play-services-cast-framework), a type under a renamed name that the served 21.2.0 does not hold: only what the app's files call.
package unnamed;

public class CastTimeFormatter {
    public String formatTime(long timeMs) {
        return null;
    }

    public long getOffsetMs() {
        return 0;
    }
}
