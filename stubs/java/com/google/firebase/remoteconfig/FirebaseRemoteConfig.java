// Stand-in for Firebase Remote Config (not served): a fetch always fails, so callers keep their stored values; every key reads "".
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Callers use the shrunk names: t = setConfigSettingsAsync, h = fetch, f = activate, m = getString.
 */
public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    // setConfigSettingsAsync
    public Task<Void> t(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    // fetch
    public Task<Void> h() {
        return Tasks.forException(new Exception("Remote Config is not served"));
    }

    // activate: nothing was fetched, so nothing changes
    public Task<Boolean> f() {
        return Tasks.forResult(false);
    }

    // getString: the default for a key with no value
    public String m(String key) {
        return "";
    }
}
