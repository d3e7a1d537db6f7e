// Stand-in for the Cast SDK internals (a shrunk name the served play-services-cast 21.2.0 does not hold): only what the app's files call.
package com.google.android.gms.cast.internal;

import org.json.JSONObject;

/** JSON helpers. */
public class a_2 {
    public static JSONObject a(String json) {
        return null;
    }
}
