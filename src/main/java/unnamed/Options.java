/*
 * Defines a constant NONE equal to 0 and a callback that receives possibly null Options.
 */
package unnamed;

import androidx.annotation.Nullable;

public class Options {
    public static final int NONE = 0;

    public interface Callback2 {
        void onChanged(@Nullable Options options);
    }
}
