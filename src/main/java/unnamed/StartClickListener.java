package unnamed;

import android.view.View;

/**
 * The steps page's Start: the permission step is done.
 */
public final class StartClickListener implements View.OnClickListener {
    public final HardwarePermissionsFragment fragment;

    public StartClickListener(HardwarePermissionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.syncParentState();
    }
}
