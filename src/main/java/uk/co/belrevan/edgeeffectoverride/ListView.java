/*
 * List view that passes edge effect colors to its a_2 context and holds at most one scroll
 * listener in field a: a non-null listener may be set only while none is held, and passing null
 * hands the held one to c and clears the field.
 */
package uk.co.belrevan.edgeeffectoverride;

public class ListView extends android.widget.ListView {

    public OnScrollListener a;

    @Override
    public void setEdgeEffectColor(int color) {
        ((a_2) getContext()).a(color);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        if (l != null) {
            // b throws IllegalStateException when a listener is already held, so to replace one,
            // first pass null and then the new listener.
            b(this.a == null);
            this.a = l;
            a(l);
        } else {
            if (this.a != null) {
                c(this.a);
                this.a = null;
            }
        }
    }

    public void a(OnScrollListener l) {
        throw null;
    }

    public void c(OnScrollListener l) {
        throw null;
    }

    public void b(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    protected ListView() {
        super(null);
    }

}
