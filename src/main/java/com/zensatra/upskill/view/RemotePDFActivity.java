/*
 * Hands a report address to another app and closes at once. launch packs the address, a share flag
 * and a chooser title into extras. onCreate reads them back and starts either a text share chooser
 * or a PDF view. If no app takes that intent, it retries with a plain view of the address, then
 * finishes.
 */
package com.zensatra.upskill.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.zensatra.upskill.R;

/**
 * Opens a report PDF from its address: in a PDF viewer, or, when sharing, in the share sheet.
 */
public class RemotePDFActivity extends AppCompatActivity {
    /**
     * Extra keys shared by launch and onCreate; renaming one side alone makes onCreate read null
     * or false.
     */
    public static final String EXTRA_URL = "pdfUrl";
    public static final String EXTRA_SHARE = "share";
    public static final String EXTRA_TITLE = "title";

    public static void launch(Context context, String url, boolean share, String title) {
        Intent intent = new Intent(context, RemotePDFActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_SHARE, share);
        intent.putExtra(EXTRA_TITLE, title);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, requires FLAG_ACTIVITY_NEW_TASK; an Activity context keeps the new screen in
        // the caller's task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_remote_pdf);
        String url = getIntent().getStringExtra(EXTRA_URL);
        Intent intent;
        // A missing share extra reads as false, so the PDF view branch is the default.
        if (getIntent().getBooleanExtra(EXTRA_SHARE, false)) {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, url);
            intent = Intent.createChooser(send, getIntent().getStringExtra(EXTRA_TITLE));
        } else {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(url), "application/pdf");
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No viewer: fall back to the browser.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
        // Finishing right after the hand-off means that returning from the other app lands on the
        // caller, not on this activity.
        finish();
    }
}
