// Stand-in for a zxing data matrix encoder internal (package-private in zxing core): picks the next encodation mode.
package unnamed;

public final class HighLevelEncoder {
    public static int lookAheadTest(CharSequence msg, int startpos, int currentMode) {
        return 0;
    }
}
