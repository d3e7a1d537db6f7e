// Stand-in for the CleverTap SDK (not served): an instance's configuration.
package com.clevertap.android.sdk;

public class CleverTapInstanceConfig {
}
