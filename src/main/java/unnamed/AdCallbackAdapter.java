/*
 * Declares a DataAdapter for zzbbb values, adding no members of its own.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbbb;

public final class AdCallbackAdapter implements DataAdapter<zzbbb> {}
