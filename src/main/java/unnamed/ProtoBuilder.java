/*
 * Builder subclass whose constructor starts from q1.r(). The n98 argument is not read.
 */
package unnamed;

public final class ProtoBuilder extends com.google.android.gms.internal.measurement.e2<com.google.android.gms.internal.measurement.q1, ProtoBuilder> implements iu8
{
    public ProtoBuilder(final n98 marker) {
        super(com.google.android.gms.internal.measurement.q1.r());
    }
}
