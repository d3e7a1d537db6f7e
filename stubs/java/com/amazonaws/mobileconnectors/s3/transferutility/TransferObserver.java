// Stand-in for the AWS Android SDK (not served): TransferObserver; the listener is told of each state on the main thread.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.os.Handler;
import android.os.Looper;

public class TransferObserver {
    private final int id;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TransferListener listener;

    TransferObserver(int id) {
        this.id = id;
    }

    public void setTransferListener(TransferListener listener) {
        this.listener = listener;
    }

    /**
     * Posted, so a listener set right after upload() returns still hears every state.
     */
    void report(TransferState state, long bytes, Exception error) {
        handler.post(() -> {
            if (listener == null)
                return;
            if (error != null)
                listener.onError(id, error);
            if (state == TransferState.COMPLETED)
                listener.onProgressChanged(id, bytes, bytes);
            listener.onStateChanged(id, state);
        });
    }
}
