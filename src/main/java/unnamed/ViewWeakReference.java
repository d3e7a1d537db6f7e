/*
 * WeakReference to a View, so the view can still be garbage collected.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewWeakReference extends WeakReference<View> {

    public ViewWeakReference(View referent) {
        super(referent);
    }


}
