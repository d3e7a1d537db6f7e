// Stand-in for the Facebook SDK app events (facebook-core is served, but the app calls a shrunk build of it): the parameter names callers use.
package com.facebook.appevents;

public class AppEventsConstants {
    public static final String EVENT_PARAM_CURRENCY = "fb_currency";
    public static final String EVENT_PARAM_CONTENT_ID = "fb_content_id";
}
