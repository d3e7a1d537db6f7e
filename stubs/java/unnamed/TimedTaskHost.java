// Stand-in for an unidentified library internal (not served): only what the app's files call.
package unnamed;

public class TimedTaskHost {
    public static void runTask(TimedTaskHost owner, String name, long delayMillis) {
    }
}
