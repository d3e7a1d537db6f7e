/*
 * Ad request type that adds no behaviour to BaseAdRequest; its constructor passes the first ten
 * arguments to the base constructor unchanged.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.zzblw;

public class AdRequestConfig extends BaseAdRequest {

    public AdRequestConfig(Context context, String str, Bundle bundle, Bundle bundle2, boolean z, @Nullable Location location, int i, int i2, @Nullable String str2, String str3, @Nullable zzblw zzblw) {
        super(context, str, bundle, bundle2, z, location, i, i2, str2, str3);
    }
}
