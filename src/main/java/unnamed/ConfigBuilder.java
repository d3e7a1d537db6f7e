/*
 * Builder over q4, seeded with whatever q4.D() returns; the constructor ignores its access
 * argument.
 */
package unnamed;

import com.google.android.gms.internal.ads.ov;
import com.google.android.gms.internal.ads.q4;

public final class ConfigBuilder extends ov<q4, ConfigBuilder>
    implements AdsMessageOrBuilder {
  public ConfigBuilder(ConfigBuilderAccess access) {
    super(q4.D());
  }

}
