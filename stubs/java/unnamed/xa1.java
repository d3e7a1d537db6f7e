// Stand-in for a class of a Dagger graph that is not in the tree: only what the factories name.
package unnamed;

import android.util.DisplayMetrics;

public class xa1 {
    public r81 g(DisplayMetrics displayMetrics) {
        return null;
    }
}
