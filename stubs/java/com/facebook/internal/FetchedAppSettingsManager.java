// Stand-in for the Facebook SDK (beside the app's Facebook stand-in): the app settings fetched from the server; o is the shrunk queryAppSettings.
package com.facebook.internal;

public final class FetchedAppSettingsManager {
    public static e o(String applicationId, boolean forceRequery) {
        return null;
    }
}
