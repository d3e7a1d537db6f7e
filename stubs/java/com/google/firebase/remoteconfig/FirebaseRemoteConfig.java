// Stand-in for Firebase Remote Config (not served): the console's values are the file remote_config.json beside this class; a fetch succeeds when the file is there.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zensatra.upskill.AppUtils;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Callers use the shrunk names: t = setConfigSettingsAsync, h = fetch, f = activate, m = getString.
 * A value may name the app's backend as "{endpoint}", which reads as the app's endpoint setting.
 */
public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    // setConfigSettingsAsync
    public Task<Void> t(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    // fetch
    public Task<Void> h() {
        InputStream in = FirebaseRemoteConfig.class.getResourceAsStream("remote_config.json");
        if (in == null) {
            return Tasks.forException(new Exception("No Remote Config values"));
        }
        Map<String, String> values = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                new TypeToken<Map<String, String>>() {
                }.getType());
        values.replaceAll((key, value) -> value.replace("{endpoint}", AppUtils.getApiEndpoint()));
        synchronized (this) {
            fetched = values;
        }
        return Tasks.forResult(null);
    }

    // activate: the fetched values become the ones read
    public synchronized Task<Boolean> f() {
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        active.putAll(fetched);
        fetched = null;
        return Tasks.forResult(true);
    }

    // getString: "" for a key with no value
    public synchronized String m(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }
}
