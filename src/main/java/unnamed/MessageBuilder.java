/*
 * Builder that binds its generic base class to itself and passes the base constructor the result
 * of a static call on its message type.
 */
package unnamed;

import com.google.android.gms.internal.ads.ov;
import com.google.android.gms.internal.ads.r4;

public final class MessageBuilder extends ov<r4, MessageBuilder> implements MessageBuilderType {
    public MessageBuilder(BuilderAccess access) {
        super(r4.D());
    }
}
