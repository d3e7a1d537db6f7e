package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.seltevex.android.sdk.proview.feature.webview.WebViewActivity;

/**
 * "Grant" of the storage permission dialog: the permission was denied for good, so the app's
 * system settings page is opened.
 */
public final class GrantClickListener implements DialogInterface.OnClickListener {
    public final WebViewActivity activity;

    public GrantClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
