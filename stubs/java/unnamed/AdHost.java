// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

import com.google.android.gms.internal.ads.rl;
import com.google.android.gms.internal.ads.ul;
import java.util.Map;

public interface AdHost {
    AdEventListener getListener();

    void setEnabledState(boolean enabled);

    void sendMessage(String name, Map payload);

    void setAdInfo(rl request, ul response);
}
