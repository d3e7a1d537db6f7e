// Stand-in for Firebase Performance Monitoring (firebase-perf, not served): only what the app's files call.
package com.google.firebase.perf.config;

import unnamed.OptionalValue;

public class RemoteConfigManager {
    /**
     * Null in this stub; Firebase Performance returns its shared singleton.
     */
    public static RemoteConfigManager getInstance() {
        return null;
    }

    public OptionalValue<Float> getFloat(String key) {
        return null;
    }

    public OptionalValue<Boolean> getBoolean(String key) {
        return null;
    }

    public OptionalValue<Long> getLong(String key) {
        return null;
    }

    public OptionalValue<String> getString(String key) {
        return null;
    }

    public boolean isLastFetchFailed() {
        return false;
    }

    public Long getRemoteConfigValueOrDefault(String key, Long defaultValue) {
        return null;
    }
}
