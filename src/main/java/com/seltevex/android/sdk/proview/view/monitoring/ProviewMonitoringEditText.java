package com.seltevex.android.sdk.proview.view.monitoring;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Answer field of the proctored writing sections.
 */
public class ProviewMonitoringEditText extends AppCompatEditText {

    public ProviewMonitoringEditText(Context context) {
        super(context);
    }

    public ProviewMonitoringEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProviewMonitoringEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
