/*
 * Context wrapper that serves resources from its a_3 field and tints two drawables: a(color) puts
 * a MULTIPLY color filter on b and on c, skipping whichever is null; the view classes in this
 * package call a through their contexts.
 */
package uk.co.belrevan.edgeeffectoverride;

import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public class a_2 extends ContextWrapper {

    public a_3 a;

    public Drawable b;

    public Drawable c;

    public class a_3 extends Resources {

        protected a_3() {
            super(null);
        }


    }

    public void a(int color) {
        if (b != null) { b.setColorFilter(color, PorterDuff.Mode.MULTIPLY); }
        if (c != null) { c.setColorFilter(color, PorterDuff.Mode.MULTIPLY); }
    }

    @Override
    public Resources getResources() {
        // Returns field a, even when it is null, rather than the wrapped context's resources.
        return a;
    }

    protected a_2() {
        super(null);
    }

}
