/*
 * Builder over t4 messages, seeded through its superclass with t4.D(); the access argument is not
 * stored.
 */
package unnamed;

import com.google.android.gms.internal.ads.ov;
import com.google.android.gms.internal.ads.t4;

public final class ProviewConfigBuilder extends ov<t4, ProviewConfigBuilder> implements ProtoMessageOrBuilder {
    public ProviewConfigBuilder(BuilderAccess access) {
        super(t4.D());
    }
}
