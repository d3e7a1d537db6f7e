/*
 * Custom LinearLayout that inflates the voice-recorder layout into itself and creates a
 * VoiceRecorder for a fixed sample name. It passes itself as the recorder's CastContextProvider,
 * so the recorder calls back into this view, for example through onPermissionsRequired. The
 * constructor requires a non-null context and attribute set. It resolves start and stop drawables
 * and tint colour lists from the SDK resources. Each public setter and the permission callback
 * rejects a null argument through Kotlin Intrinsics checks, which throw instead of continuing.
 */
package com.seltevex.android.sdk.proview.utils.customeview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.seltevex.android.sdk.proview.R;

import kotlin.jvm.internal.Intrinsics;
import unnamed.VoiceRecorder;

public final class VoiceRecorderView extends LinearLayout implements VoiceRecorder.CastContextProvider {
    /**
     * Listener type accepted by setListener; it declares no callbacks.
     */
    public interface RecordingListener {
    }

    /**
     * Base name handed to the VoiceRecorder; the constructor sets it to "voice_record_sample".
     */
    public String sampleName;

    public VoiceRecorderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Both arguments must be non-null, so creating this view in code with a null attribute set
        // throws here.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attributeSet, "attributeSet");
        Drawable startDrawable;
        Drawable stopDrawable;
        ColorStateList startBgColor;
        ColorStateList stopBgColor;
        ColorStateList pauseBgColor;
        ColorStateList txtRecordCountColor;
        startDrawable = ContextCompat.getDrawable(context, R.drawable.proview_ic_radio_microphone);
        stopDrawable = ContextCompat.getDrawable(context, R.drawable.proview_ic_stop_button_white);
        startBgColor = ColorStateList.valueOf(ContextCompat.getColor(context, com.seltevex.android.sdk.proview.R.color.proviewColorSeltevexGreen));
        // Throws IllegalStateException if valueOf ever returned null; the same check follows each
        // colour lookup.
        Intrinsics.checkExpressionValueIsNotNull(startBgColor, "ColorStateList.valueOf(C…roviewColorSeltevexGreen))");
        stopBgColor = ColorStateList.valueOf(ContextCompat.getColor(context, com.seltevex.android.sdk.proview.R.color.proviewColorSeltevexBlue));
        Intrinsics.checkExpressionValueIsNotNull(stopBgColor, "ColorStateList.valueOf(C…proviewColorSeltevexBlue))");
        pauseBgColor = ColorStateList.valueOf(ContextCompat.getColor(context, com.seltevex.android.sdk.proview.R.color.proviewColorSeltevexGreen));
        Intrinsics.checkExpressionValueIsNotNull(pauseBgColor, "ColorStateList.valueOf(C…roviewColorSeltevexGreen))");
        txtRecordCountColor = ColorStateList.valueOf(ContextCompat.getColor(context, com.seltevex.android.sdk.proview.R.color.proviewColorLightGrey20));
        Intrinsics.checkExpressionValueIsNotNull(txtRecordCountColor, "ColorStateList.valueOf(C…proviewColorLightGrey20))");
        String sampleName = "voice_record_sample";
        this.sampleName = sampleName;
        // Inflating with this view as root attaches the layout's children directly into this
        // LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.proview_layout_voice_recorder, this);
        // The recorder receives this view before the constructor returns, so any callback it makes
        // during construction sees a partly built view.
        VoiceRecorder fhRecord = new VoiceRecorder(context, sampleName, this);
        Handler startRecordingTask = new Handler();
    }

    @Override
    public void onPermissionsRequired(String[] permission) {
        Intrinsics.checkParameterIsNotNull(permission, "permissions");
    }
    public final void setListener(RecordingListener recordingListener) {
        Intrinsics.checkParameterIsNotNull(recordingListener, "recordingListener");
    }
    public final void setStartIcon(Drawable drawable) {
        Intrinsics.checkParameterIsNotNull(drawable, "drawable");
    }
    public final void setStopIcon(Drawable drawable) {
        Intrinsics.checkParameterIsNotNull(drawable, "drawable");
    }
    public final void setPauseIcon(Drawable drawable) {
        Intrinsics.checkParameterIsNotNull(drawable, "drawable");
    }
}
