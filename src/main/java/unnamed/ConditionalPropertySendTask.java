/*
 * Runnable that passes a property, or null when clearProperty is set, together with metadata to
 * v.p. It uses the client returned by v.H and then calls v.N. If v.H returns null, a discard
 * message is logged and nothing else happens.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzab;
import com.google.android.gms.measurement.internal.zzp;

public final class ConditionalPropertySendTask implements Runnable {
    public final com.google.android.gms.measurement.internal.v service;
    public final zzp metadata;
    public final boolean clearProperty;
    public final zzab property;

    /**
     * withMetadata and previousProperty are not stored.
     */
    public ConditionalPropertySendTask(com.google.android.gms.measurement.internal.v service, boolean withMetadata,
            zzp metadata, boolean clearProperty, zzab property, zzab previousProperty) {
        this.service = service;
        this.metadata = metadata;
        this.clearProperty = clearProperty;
        this.property = property;
    }

    @Override
    public final void run() {
        com.google.android.gms.measurement.internal.e client = com.google.android.gms.measurement.internal.v.H(this.service);
        // A null client ends the run early after logging, so v.p and v.N are skipped and the
        // property is not sent.
        if (client == null) {
            this.service.a.d().p().a("Discarding data. Failed to send conditional user property to service");
            return;
        }
        // Runs after the client check, so a missing client is logged before missing metadata can
        // throw NullPointerException.
        Preconditions.checkNotNull(this.metadata);
        this.service.p(client, this.clearProperty ? null : this.property, this.metadata);
        com.google.android.gms.measurement.internal.v.N(this.service);
    }
}
