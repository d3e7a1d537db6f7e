/*
 * Parameter object built from a non-null ad format and a server-parameter bundle; it stores
 * neither.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdFormat;

public class AdLoadParams {

    public AdLoadParams(@NonNull AdFormat adFormat, @NonNull Bundle serverParameters) {
    }

}
