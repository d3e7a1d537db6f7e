/*
 * Content observer that invalidates SettingsCache on every change; its constructor ignores both
 * arguments and passes a null handler.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public final class SettingsObserver extends ContentObserver {

    @Override
    public final void onChange(boolean selfChange){
        SettingsCache.invalidate();
    }

    public SettingsObserver(GservicesReader accessor, Handler handler) {
        super((Handler)null);
    }
}
