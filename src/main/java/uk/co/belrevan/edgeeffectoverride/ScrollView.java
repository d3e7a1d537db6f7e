/*
 * Vertical scroll view that reports each scroll change to one optional listener, tagged with a
 * direction code, and passes edge effect colors to its context, which must be an
 * edgeeffectoverride.a_2.
 */
package uk.co.belrevan.edgeeffectoverride;

public class ScrollView extends android.widget.ScrollView {

    public a_2 a;

    public interface a_2 {
        // direction is 1 when scrolling towards larger y, 2 otherwise
        void a(ScrollView v, int direction, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    @Override
    public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        // Direction looks at y only: moving from 100 to 150 gives 1, while 150 to 100 or an
        // unchanged y gives 2.
        if (a != null)
            a.a(this, scrollY > oldScrollY ? 1 : 2, scrollX, scrollY, oldScrollX, oldScrollY);
    }

    @Override
    public void setEdgeEffectColor(int color) {
        ((uk.co.belrevan.edgeeffectoverride.a_2) getContext()).a(color);
    }

    /**
     * Replaces any earlier listener; null stops reporting.
     */
    public void setOnScrollChangedListener(a_2 listener) {
        this.a = listener;
    }

    protected ScrollView() {
        super(null);
    }

}
