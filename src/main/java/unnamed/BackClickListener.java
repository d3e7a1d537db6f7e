/*
 * Passes a click on its view to the held fragment's onBackPressed, so the arrow reuses the
 * fragment's own back handling.
 */
package unnamed;

import android.view.View;

/**
 * Back arrow of the permission pages.
 */
public final class BackClickListener implements View.OnClickListener {
    public final HardwarePermissionsFragment fragment;

    public BackClickListener(HardwarePermissionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onBackPressed();
    }
}
