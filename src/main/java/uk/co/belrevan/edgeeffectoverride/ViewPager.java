/*
 * Pager whose setEdgeEffectColor passes the color to its context, which must be an a_2.
 */
package uk.co.belrevan.edgeeffectoverride;

public class ViewPager extends androidx.viewpager.widget.ViewPager {

    public void setEdgeEffectColor(int color) {
        ((a_2) getContext()).a(color);
    }

    protected ViewPager() {
        super(null);
    }

}
