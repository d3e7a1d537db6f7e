/*
 * The intent carries a "package:" URI built from the activity's own package name, so the settings
 * page that opens belongs to this app. The click starts that page from the same activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * "Turn on" of the permission dialog: opens the app's system settings page.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final Activity activity;

    public SettingsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
