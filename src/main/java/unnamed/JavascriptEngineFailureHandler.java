/*
 * Implements EngineCallback so that, when no JavascriptEngine is available, a zzbtw error with a
 * fixed message goes to the errorSink and then the pending completionTask is finished.
 */
package unnamed;

import com.google.android.gms.internal.ads.hb;
import com.google.android.gms.internal.ads.zzbtw;

/**
 * Reports that no JavascriptEngine could be obtained and finishes the pending task.
 */
public final class JavascriptEngineFailureHandler implements EngineCallback {
    public final com.google.android.gms.internal.ads.pf errorSink;
    public final CompletionTask completionTask;

    @Override
    public final void onEngineUnavailable() {
        errorSink.e(new zzbtw("Unable to obtain a JavascriptEngine."));
        completionTask.finish();
    }

    public JavascriptEngineFailureHandler(hb jsEngineSupplierWebview, com.google.android.gms.internal.ads.pf errorSink,
                                          CompletionTask completionTask) {
        this.errorSink = errorSink;
        this.completionTask = completionTask;
    }
}
