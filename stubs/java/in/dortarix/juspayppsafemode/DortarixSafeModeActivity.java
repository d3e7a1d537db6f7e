// Stand-in for the dortarix payment SDK's safe-mode activity: it ends the flow with an error code, never as paid.
package in.dortarix.juspayppsafemode;

import android.app.Activity;

public class DortarixSafeModeActivity extends Activity {

    public void handleErrorCode(String errorCode) {
        finish();
    }
}
