// Stand-in for a RecyclerView fast scroller internal (not served): sets a view's background.
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class ViewBackgrounds {
    public static void setBackground(View view, Drawable drawable) {
    }
}
