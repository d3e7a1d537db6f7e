/*
 * Subclass of q1 typed over k0 and itself; its constructor ignores the marker argument and passes
 * k0.m() to q1.
 */
package unnamed;

import com.google.android.gms.internal.cast.k0;
import com.google.android.gms.internal.cast.q1;

/**
 * Builder for {@code k0} messages.
 */
public final class CastMessageBuilder
    extends q1<k0, CastMessageBuilder>
    implements CastMessageOrBuilder {

  public CastMessageBuilder(BuilderMarker unused) {
    super(k0.m());
  }

}
