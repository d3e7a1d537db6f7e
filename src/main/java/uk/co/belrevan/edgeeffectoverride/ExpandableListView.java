/*
 * Expandable list whose setEdgeEffectColor passes the color to its context, which must be an a_2.
 */
package uk.co.belrevan.edgeeffectoverride;

public class ExpandableListView extends android.widget.ExpandableListView {

    @Override
    public void setEdgeEffectColor(int color) {
        ((a_2) getContext()).a(color);
    }

    protected ExpandableListView() {
        super(null);
    }

}
