// Stand-in for a RecyclerView fast scroller internal (not served): makes the bubble and handle views.
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.futuremind.recyclerviewfastscroll.FastScroller;

public abstract class ScrollerViewProvider {
    public FastScroller getScroller() {
        return null;
    }

    public Context getContext() {
        return null;
    }

    public abstract View createHandleView(ViewGroup container);

    public abstract View createBubbleView(ViewGroup container);

    public abstract int calculateOffset();

    public abstract TextView getTextView();

    public abstract ViewBehavior createHandleAnimator();

    public abstract ViewBehavior createBubbleAnimator();
}
