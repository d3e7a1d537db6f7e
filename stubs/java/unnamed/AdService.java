// Stand-in for Google Mobile Ads (play-services-ads, not served): only what the app's files call.
package unnamed;

import android.content.Context;
import com.google.android.gms.internal.ads.lf;

public class AdService {
    public AdService(TaskExecutor<ExecutorTask> taskExecutor, AdSettings settings, Context context, lf adRequest) {
    }
}
