/*
 * Abstract request component over sh: subclasses build a SignalsRequest from an AdConfig and a
 * RequestContext, and supply SignalOptions and the sg adapter.
 */
package unnamed;

public abstract class SignalsRequestFactory
        implements RequestComponent<com.google.android.gms.internal.ads.sh>
{
    public abstract SignalsRequest createRequest(AdConfig paramAdConfig, RequestContext paramRequestContext);
    
    public abstract SignalOptions getSignalOptions();
    
    @Override
    public abstract com.google.android.gms.internal.ads.sg<com.google.android.gms.internal.ads.sh> getAdapter();
}
