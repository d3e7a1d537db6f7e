/*
 * Removes deprecated app events and deprecated event parameters, using rules parsed from the
 * settings object that FetchedAppSettingsManager.o returns. enable sets isEnabled and then calls
 * loadConfig. loadConfig reads a JSON object keyed by event name: fully deprecated events go into
 * deprecatedEvents, and every other event gets a DeprecatedParam in deprecatedParams. The two
 * remove methods do nothing until isEnabled is true, then edit the caller's map or list in place.
 * Each entry point checks CrashGuard first and passes any throwable to it.
 */
package unnamed;

import androidx.annotation.RestrictTo;

import com.facebook.internal.FetchedAppSettingsManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class DeprecatedEventFilter {

    /**
     * Holds one rule per event that is not wholly deprecated; loadConfig clears and refills it on
     * each load that parses.
     */
    public static final List<DeprecatedParam> deprecatedParams = new ArrayList<>();
    /**
     * loadConfig only adds to this set and never clears it, so event names from earlier loads
     * stay.
     */
    public static final Set<String> deprecatedEvents = new HashSet<>();

    /**
     * Gates both remove methods. enable sets it before loading, so it stays true even when loading
     * fails or finds no settings.
     */
    public static boolean isEnabled = false;

    public static void enable() {
        if (CrashGuard.isDisabled(DeprecatedEventFilter.class)) {
            return;
        }

        try {
            isEnabled = true;
            loadConfig();
        } catch (Throwable t) {
            CrashGuard.handleThrowable(t, DeprecatedEventFilter.class);
        }
    }

    public static synchronized void loadConfig() {
        if (CrashGuard.isDisabled(DeprecatedEventFilter.class)) {
            return;
        }

        try {
            com.facebook.internal.e fetchedAppSettings =
                    FetchedAppSettingsManager.o(com.facebook.b.f(), false);

            if (fetchedAppSettings == null) {
                return;
            }

            String eventConfig = fetchedAppSettings.l();
            // An empty settings string ends the load early and leaves the earlier rules in place.
            if (eventConfig.isEmpty()) {
                return;
            }
            JSONObject eventJson = new JSONObject(eventConfig);
            // The list is cleared only after the JSON parses, so malformed settings keep the
            // previous parameter rules.
            deprecatedParams.clear();

            for (Iterator<String> keys = eventJson.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // getJSONObject throws if a value is not an object. The catch below then ends the
                // loop and keeps the entries already added.
                JSONObject event = eventJson.getJSONObject(key);
                if (event != null) {
                    // optBoolean yields false when the flag is absent, so such events fall through
                    // to the parameter branch.
                    boolean isDeprecated = event.optBoolean("is_deprecated_event");
                    if (isDeprecated) {
                        deprecatedEvents.add(key);
                    } else {
                        JSONArray paramArray = event.optJSONArray("deprecated_param");
                        List<String> paramNames = new ArrayList<String>();
                        DeprecatedParam deprecatedParam = new DeprecatedParam(key, paramNames);

                        if (paramArray != null) {
                            // Without a deprecated_param array the rule keeps its empty list and
                            // strips nothing. Example:
                            // {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["x"]}}
                            // adds a to deprecatedEvents and b→[x] to deprecatedParams.
                            paramNames = com.facebook.internal.l.k(paramArray);
                            deprecatedParam.paramNames = paramNames;
                        }

                        deprecatedParams.add(deprecatedParam);
                    }
                }
            }
        } catch (Exception e) {
            // Malformed settings are ignored.
        } catch (Throwable t) {
            CrashGuard.handleThrowable(t, DeprecatedEventFilter.class);
        }
    }

    public static void removeDeprecatedParams(Map<String, String> params, String eventName) {
        if (CrashGuard.isDisabled(DeprecatedEventFilter.class)) {
            return;
        }

        try {
            if (!isEnabled) {
                return;
            }

            // Keys are copied so params.remove does not disturb iteration. The rules list is
            // copied so the loop reads a fixed snapshot.
            List<String> paramKeys = new ArrayList<>(params.keySet());
            List<DeprecatedParam> tempDeprecatedParams = new ArrayList<>(deprecatedParams);
            for (DeprecatedParam deprecatedParam : tempDeprecatedParams) {
                // Example: params {x:1,y:2}, rule b→[x] and eventName b leave {y:2}; any other
                // eventName leaves params unchanged.
                if (!deprecatedParam.eventName.equals(eventName)) {
                    continue;
                }
                for (String paramKey : paramKeys) {
                    if (deprecatedParam.paramNames.contains(paramKey)) {
                        params.remove(paramKey);
                    }
                }
            }
        } catch (Throwable t) {
            CrashGuard.handleThrowable(t, DeprecatedEventFilter.class);
        }
    }

    public static void removeDeprecatedEvents(List<com.facebook.appevents.b> events) {
        if (CrashGuard.isDisabled(DeprecatedEventFilter.class)) {
            return;
        }

        try {
            if (!isEnabled) {
                return;
            }

            // Iterator.remove drops each event whose e() value is in deprecatedEvents from the
            // caller's own list.
            for (Iterator<com.facebook.appevents.b> it = events.iterator(); it.hasNext(); ) {
                com.facebook.appevents.b event = it.next();
                if (deprecatedEvents.contains(event.e())) {
                    it.remove();
                }
            }
        } catch (Throwable t) {
            CrashGuard.handleThrowable(t, DeprecatedEventFilter.class);
        }
    }

    /**
     * Mutable pair of an event name and the parameter names to strip. loadConfig may replace
     * paramNames after construction.
     */
    public static class DeprecatedParam {
        public String eventName;
        public List<String> paramNames;

        public DeprecatedParam(String eventName, List<String> paramNames) {
            this.eventName = eventName;
            this.paramNames = paramNames;
        }
    }
}
