// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

import com.google.android.gms.internal.ads.ui;

public class TypedAdHostBinding<T> implements EventListener<T> {
    public TypedAdHostBinding(Dispatcher dispatcher, ui component) {
    }
}
