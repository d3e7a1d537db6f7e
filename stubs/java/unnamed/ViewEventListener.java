// Stand-in for an unidentified library internal (not served): only what the app's files call.
package unnamed;

import android.view.View;

public interface ViewEventListener {
    void onViewEvent(View view);

    void onEventStarted();

    void onEventFinished();
}
