package in.dortarix.hypersdk.data;

import android.os.Bundle;

/**
 * No-op handler for callers that need a DortarixResponseHandler but ignore every callback.
 */
public class DortarixResponseHandlerDummyImpl implements DortarixResponseHandler {
    @Override
    public void onResponse(String inResponse) {
    }

    @Override
    public void onResponse(Bundle inResponse) {
    }

    @Override
    public void onError(String inErrorMessage) {
    }

    @Override
    public void run() {
    }
}
