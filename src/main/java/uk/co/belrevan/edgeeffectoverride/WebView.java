/*
 * Web view whose setEdgeEffectColor passes the color to its context, cast to a_2.
 */
package uk.co.belrevan.edgeeffectoverride;

public class WebView extends android.webkit.WebView {

    public void setEdgeEffectColor(int color) {
        ((a_2) getContext()).a(color);
    }

    protected WebView() {
        super(null);
    }

}
