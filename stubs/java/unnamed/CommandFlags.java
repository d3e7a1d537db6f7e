// Stand-in for ExoPlayer 2 (served, but the app calls a shrunk build of it): only what the app's files call.
package unnamed;

public class CommandFlags {
    public CommandFlags(IntFlags flags, Object unused) {
    }

    public static IntFlags flagsOf(CommandFlags commands) {
        return null;
    }
}
