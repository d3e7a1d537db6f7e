/*
 * Builder that fills a wh message and returns itself from each setter so calls can be chained.
 * Every setter follows the same steps: when the inherited flag c is set, it calls d() and clears
 * c, and only then writes its value into the built object b through the matching static wh method.
 */
package unnamed;

import com.google.android.gms.internal.ads.cv;
import com.google.android.gms.internal.ads.ov;
import com.google.android.gms.internal.ads.wh;
import com.google.android.gms.internal.ads.zzdj;

public final class AdSignalsBuilder extends ov<wh, AdSignalsBuilder> implements v78 {
    public AdSignalsBuilder() {
        super(wh.E());
    }

    public final AdSignalsBuilder setImpressionData(cv value) {
        // The check runs before every write, so d() is reached at most once between writes that
        // find c set.
        if (c) {
            d();
            c = false;
        }
        wh.F((wh) b, value);
        return this;
    }

    public final AdSignalsBuilder setClickData(cv value) {
        if (c) {
            d();
            c = false;
        }
        wh.G((wh) b, value);
        return this;
    }

    public final AdSignalsBuilder setVersion(zzdj value) {
        if (c) {
            d();
            c = false;
        }
        wh.H((wh) b, value);
        return this;
    }

    public AdSignalsBuilder(UnusedPlaceholder placeholder) {
        super(wh.E());
    }
}
