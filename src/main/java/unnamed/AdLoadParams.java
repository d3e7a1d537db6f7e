package unnamed;

import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.AdFormat;

/**
 * Both constructor arguments are marked as non-null.
 */
public class AdLoadParams {

    public AdLoadParams(@RecentlyNonNull AdFormat adFormat, @RecentlyNonNull Bundle serverParameters) {
    }

}
