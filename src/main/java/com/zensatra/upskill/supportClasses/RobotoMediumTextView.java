/*
 * Text view that sets the medium Roboto font as it is built: the context-and-attributes
 * constructor, which layout inflation calls, runs applyFont right after the superclass setup.
 */
package com.zensatra.upskill.supportClasses;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.zensatra.upskill.R;
import com.zensatra.upskill.commonClasses.ApplicationClass;

public class RobotoMediumTextView extends AppCompatTextView {

    public RobotoMediumTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public final void applyFont() {
        // The font is loaded through ApplicationClass.getInstance(), so that instance must exist
        // before any such view is inflated.
        Typeface typeface = ResourcesCompat.getFont(ApplicationClass.getInstance(), R.font.roboto_medium);
        setTypeface(typeface);
    }
}
