/*
 * Callback contract for string, Bundle or error results, which can also run as a task.
 */
package in.dortarix.hypersdk.data;

import android.os.Bundle;

import androidx.annotation.Keep;

@Keep
public interface DortarixResponseHandler extends Runnable {
    void onResponse(String inResponse);
    void onResponse(Bundle inResponse);
    void onError(String inErrorMessage);
}
