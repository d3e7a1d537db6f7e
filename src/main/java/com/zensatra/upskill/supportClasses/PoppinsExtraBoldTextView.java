/*
 * Subclasses AppCompatTextView with nothing extra added; its protected constructor passes a null
 * context.
 */
package com.zensatra.upskill.supportClasses;

import androidx.appcompat.widget.AppCompatTextView;

public class PoppinsExtraBoldTextView extends AppCompatTextView {
    protected PoppinsExtraBoldTextView() {
        super(null);
    }
}
