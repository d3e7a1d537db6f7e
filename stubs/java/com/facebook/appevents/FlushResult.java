// Stand-in for the Facebook SDK (beside the app's Facebook stand-in): the outcome of a flush of app events.
package com.facebook.appevents;

public enum FlushResult {
    SUCCESS
}
