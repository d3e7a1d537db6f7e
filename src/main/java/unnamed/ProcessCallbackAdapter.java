/*
 * Stores a zd source, a tag and a payload, and when a(obj) is called casts obj to ProcessTarget
 * and passes the three values to its process method; any other obj type throws ClassCastException.
 */
package unnamed;

public final class ProcessCallbackAdapter implements com.google.android.gms.internal.ads.bh {
    public final String payload;
    public final String tag;
    public final com.google.android.gms.internal.ads.zd source;

    public ProcessCallbackAdapter(com.google.android.gms.internal.ads.zd source, String tag, String payload) {
        this.source = source;
        this.tag = tag;
        this.payload = payload;
    }

    @Override // com.google.android.gms.internal.ads.bh
    public final void a(Object obj) {
        ((ProcessTarget) obj).process(this.source, this.tag, this.payload);
    }
}
