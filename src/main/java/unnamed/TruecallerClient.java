/*
 * Holds a shared SDK client, picking an app flow client or a fallback flow client at construction.
 * The static init and initWithScope each replace the shared instance that getInstance returns,
 * which is null until one of them runs. isActive reports whether any client was picked, and
 * requestProfile forwards to that client.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;

import com.truecaller.android.sdk.ITrueCallback;
import com.truecaller.android.sdk.TruecallerSdkScope;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class TruecallerClient {
    @Nullable
    public SdkClient client;

    @Nullable
    @VisibleForTesting
    public static TruecallerClient instance;

    @Deprecated
    public TruecallerClient(@NonNull Context context, @NonNull ITrueCallback callback, @NonNull String partnerKey) {

        // Without a scope, the fallback client is always used when the app flow is unsupported, so
        // this constructor never leaves client null.
        client = SdkUtils.isAppFlowSupported(context) ? new AppFlowClient(context, partnerKey, callback) :
                new FallbackFlowClient(context, partnerKey, callback, false);
    }
     public TruecallerClient(@NonNull TruecallerSdkScope scope) {
        boolean isOAuthsupport = SdkUtils.isAppFlowSupported(scope.context);
        ScopeOptions sdkScope = new ScopeOptions(scope.sdkFlag, scope.consentTitleOption,
                scope.customDataBundle);

        // With a scope, an unsupported app flow gives a fallback client only when the scope allows
        // fallback; otherwise client is null and isActive returns false.
        client = isOAuthsupport ? new AppFlowClient(scope.context, scope.partnerKey,
                scope.callback, sdkScope) :
                sdkScope.isFallbackAllowed() ? new FallbackFlowClient(scope.context, scope.partnerKey, scope.callback, false) :
                        null;
    }

    @Deprecated
    @NonNull
    public static TruecallerClient init(
            @NonNull Context context,
            @NonNull ITrueCallback callback,
            @NonNull String partnerKey) {
        instance = new TruecallerClient(context, callback, partnerKey);
        return instance;
    }

    @NonNull
    public static TruecallerClient initWithScope(@NonNull TruecallerSdkScope sdkScope) {
        instance = new TruecallerClient(sdkScope);
        return instance;
    }

    @Nullable
    public static TruecallerClient getInstance() {
        return instance;
    }

    @Nullable
    public SdkClient getClient() {
        return client;
    }

    public boolean isActive() {
        return client != null;
    }

    public void startVerification(Context mContext, String mPartnerKey, ITrueCallback callback, Activity activity) {
        // Replaces whichever client the constructor picked with a fallback flow client created for
        // this activity.
        client = FallbackFlowClient.create(mContext, mPartnerKey, callback, activity);

    }

    public void requestProfile(@NonNull ITrueCallback callback) {
        // client is null when no flow was picked, so check isActive first; otherwise this throws
        // NullPointerException.
        client.requestProfile(callback);
    }

}
