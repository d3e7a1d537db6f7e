// Stand-in for the Truecaller SDK (not served): the options callers build the SDK with, and the fields the SDK client reads.
package com.truecaller.android.sdk;

import android.content.Context;

public class TruecallerSdkScope {
    public final ITrueCallback callback;
    public Context context;
    public String partnerKey;
    public int sdkFlag;
    public int consentTitleOption;
    public Object customDataBundle;

    TruecallerSdkScope(ITrueCallback callback) {
        this.callback = callback;
    }

    public static class Builder {
        private final ITrueCallback callback;

        public Builder(Context context, ITrueCallback callback) {
            this.callback = callback;
        }

        /**
         * Ignored here; build sets only the callback, leaving context, partnerKey and the other
         * fields at their defaults.
         */
        public Builder consentMode(int consentMode) {
            return this;
        }

        public Builder consentTitleOption(int consentTitleOption) {
            return this;
        }

        public Builder footerType(int footerType) {
            return this;
        }

        public Builder sdkOptions(int sdkOptions) {
            return this;
        }

        public TruecallerSdkScope build() {
            return new TruecallerSdkScope(callback);
        }
    }
}
