// Stand-in for the RecyclerView fast scroller (not served): only what the app's files call.
package com.futuremind.recyclerviewfastscroll;

public class FastScroller {
    public boolean isVertical() {
        return false;
    }
}
