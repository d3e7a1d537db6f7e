/*
 * Spinner whose setEdgeEffectColor passes the color to its context, cast to a_2.
 */
package uk.co.belrevan.edgeeffectoverride;

public class Spinner extends android.widget.Spinner {

    public void setEdgeEffectColor(int color) {
        ((a_2) getContext()).a(color);
    }

    protected Spinner() {
        super(null);
    }

}
