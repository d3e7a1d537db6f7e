/*
 * Receives microphone-test events from MicrophoneTestRecorder and turns each event into view and
 * state changes on the owning ProViewFragment. Starting a recording starts a timer and shows the
 * waveform. Incoming samples feed that waveform, and processing swaps the waveform for a progress
 * indicator. The outcomes then stop recording and either mark the test passed, show a volume error
 * and count a failed attempt, or show a microphone error. Every view lookup goes through the
 * fragment's mView. If mView is null, the Kotlin Intrinsics call throws before the lookup, so
 * callbacks must only arrive while the fragment's view exists.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.proview.model.PhotoDocType;

import com.seltevex.android.sdk.proview.R;
import com.seltevex.android.sdk.proview.utils.customeview.WaveformView;
import kotlin.jvm.internal.Intrinsics;

public final class MicrophoneTestCallback implements MicrophoneTestRecorder.Callback {
    /**
     * The fragment whose views, timer, status and failure counter these callbacks change.
     */
    public final ProViewFragment fragment;

    public MicrophoneTestCallback(ProViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override // AudioRecorder.Callback
    public void onRecordingStarted() {
        // Replaces any timer already stored on the fragment before starting it.
        fragment.recordTimer = new RecordTimer(fragment, 6000L, 1000L);
        fragment.recordTimer.start();
        View view = fragment.mView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        WaveformView soundWaves = view.findViewById(R.id.soundWaves);
        Intrinsics.checkNotNullExpressionValue(soundWaves, "mView.soundWaves");
        ImageHelper.visible(soundWaves);
        Context context = fragment.getContext();
        // The gradient background is set only when the fragment is attached to a context. The
        // processing view is hidden below in either case.
        if (context != null) {
            View view2 = fragment.mView;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
            }
            View findViewById = view2.findViewById(R.id.processing_view);
            Intrinsics.checkNotNullExpressionValue(findViewById, "mView.processing_view");
            findViewById.setBackground(ContextCompat.getDrawable(context, R.drawable.proview_bg_gradient));
        }
        View view3 = fragment.mView;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        View findViewById2 = view3.findViewById(R.id.processing_view);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "mView.processing_view");
        // Invisible rather than gone, so the processing view keeps its layout space until
        // onProcessingStarted shows it.
        ImageHelper.invisible(findViewById2);
    }

    @Override // AudioRecorder.Callback
    public void onVolumeTooLow() {
        // Recording stops before the recorder is hidden and the error is shown. The test is marked
        // failed and the failed-attempt counter goes up by one.
        fragment.stopRecording();
        fragment.getClass();
        new Bundle().putString("error_message", StringExtensions.truncate("Volume too low", 90));
        fragment.hideRecorder();
        fragment.showVolumeError();
        fragment.setTestStatus(PhotoDocType.MICROPHONE_TEST_FAILED);
        fragment.failedAttempts += 1;
    }

    @Override // AudioRecorder.Callback
    public void onNoVolumeDetected() {
        fragment.stopRecording();
        fragment.getClass();
        // Unlike onVolumeTooLow, this path sets no test status. It rewrites the shared volume
        // error layout's heading and description before showing it.
        new Bundle().putString("error_message", StringExtensions.truncate("No Volume Detected", 90));
        fragment.hideRecorder();
        Context context = fragment.getContext();
        // Without a context the texts are left as they were, but the error layout is still shown
        // and the attempt is still counted.
        if (context != null) {
            View view = fragment.mView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
            }
            View findViewById = view.findViewById(R.id.layout_volume_low_error);
            Intrinsics.checkNotNullExpressionValue(findViewById, "mView.layout_volume_low_error");
            AppCompatTextView appCompatTextView = (AppCompatTextView) findViewById.findViewById(R.id.tv_hw_check_error_heading);
            Intrinsics.checkNotNullExpressionValue(appCompatTextView, "mView.layout_volume_low_…tv_hw_check_error_heading");
            appCompatTextView.setText(context.getString(R.string.proview_volume_too_low));
            View view2 = fragment.mView;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
            }
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) view2.findViewById(R.id.tv_hw_check_error_description);
            Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "mView.tv_hw_check_error_description");
            appCompatTextView2.setText(context.getString(R.string.proview_error_no_audio_detected));
        }
        fragment.showVolumeError();
        fragment.failedAttempts += 1;
    }

    @Override // AudioRecorder.Callback
    public void onMicrophoneTestPassed(String audioResourcePath) {
        Intrinsics.checkNotNullParameter(audioResourcePath, "audioResourcePath");
        // Status is set before recording stops, so code reacting to stopRecording already sees the
        // passed state.
        fragment.setTestStatus(PhotoDocType.MICROPHONE_TEST_PASSED);
        fragment.stopRecording();
        fragment.onTestPassed();
    }

    @Override // AudioRecorder.Callback
    public void onProcessingStarted() {
        View view = fragment.mView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        // The waveform becomes invisible and keeps its space, while the record-time label is gone
        // and frees its space.
        WaveformView soundWaves = view.findViewById(R.id.soundWaves);
        Intrinsics.checkNotNullExpressionValue(soundWaves, "mView.soundWaves");
        ImageHelper.invisible(soundWaves);
        View view2 = fragment.mView;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        AppCompatTextView appCompatTextView = (AppCompatTextView) view2.findViewById(R.id.tv_record_time);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "mView.tv_record_time");
        ImageHelper.gone(appCompatTextView);

        View view3 = fragment.mView;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        View findViewById = view3.findViewById(R.id.processing_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "mView.processing_view");
        ImageHelper.visible(findViewById);

        View view4 = fragment.mView;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        ProgressBar progressBar = (ProgressBar) view4.findViewById(R.id.indicator_progress);
        Intrinsics.checkNotNullExpressionValue(progressBar, "mView.indicator_progress");
        ImageHelper.visible(progressBar);

        View view5 = fragment.mView;
        if (view5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) view5.findViewById(R.id.tv_processing);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "mView.tv_processing");
        ImageHelper.visible(appCompatTextView2);
    }

    @Override // AudioRecorder.Callback
    public void onSamples(short[] shortArray) {
        Intrinsics.checkNotNullParameter(shortArray, "shortArray");
        View view = fragment.mView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        ((WaveformView) view.findViewById(R.id.soundWaves)).setSamples(shortArray);
    }

    @Override // AudioRecorder.Callback
    public void onRecordingSaved(String audioResourcePath) {
        Intrinsics.checkNotNullParameter(audioResourcePath, "audioResourcePath");
        // Only stops recording; the pass or fail outcome comes through the other callbacks.
        fragment.stopRecording();
    }

    @Override // AudioRecorder.Callback
    public void onError(Exception ex) {
        Intrinsics.checkNotNullParameter(ex, "ex");
        fragment.stopRecording();
        fragment.resetRecorder();
        View view = fragment.mView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        View findViewById = view.findViewById(R.id.layout_audio_recorder);
        Intrinsics.checkNotNullExpressionValue(findViewById, "mView.layout_audio_recorder");
        ImageHelper.gone(findViewById);
        View view2 = fragment.mView;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        View findViewById2 = view2.findViewById(R.id.layout_volume_low_error);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "mView.layout_volume_low_error");
        ImageHelper.gone(findViewById2);
        View view3 = fragment.mView;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        View findViewById3 = view3.findViewById(R.id.layout_microphone_error);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "mView.layout_microphone_error");
        ImageHelper.visible(findViewById3);
    }
}
