// Stand-in for the Facebook SDK (beside the app's Facebook stand-in): Utility under its shrunk name l (k = convertJSONArrayToList).
package com.facebook.internal;

import org.json.JSONArray;

import java.util.List;

public final class l {
    public static List<String> k(JSONArray jsonArray) {
        return null;
    }
}
