/*
 * Shows a short toast when the system reports a finished download whose id matches the one
 * PdfFileSaver recorded.
 */
package com.zensatra.upskill.view;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import unnamed.PdfFileSaver;

/**
 * Tells the user when the report download started by PdfFileSaver has finished.
 */
public class DownloadBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // -1 is the default when the broadcast carries no id, so such intents are ignored.
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
        if (id != -1L && id == PdfFileSaver.savedFile) {
            Toast.makeText(context, "Report downloaded", Toast.LENGTH_SHORT).show();
        }
    }
}
