// Stand-in for the Cast framework (play-services-cast-framework), a type under a renamed name that the served 21.2.0 does not hold: only what the app's files call.
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.cast.framework.media.b;
import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

/**
 * Every bind method here ignores its views, unlike the Cast framework's media controller, which
 * keeps each bound view in step with the cast session's playback.
 */
public class MediaUiController {
    public MediaUiController(Activity activity) {
    }

    public void setMediaListener(b.b_2 listener) {
    }

    public void bindPlayPauseToggle(ImageView view, Drawable playDrawable, Drawable pauseDrawable,
            Drawable stopDrawable, View loadingIndicator, boolean showLoading) {
    }

    public void bindSkipPreviousButton(View view, long skipMs) {
    }

    public void bindSkipNextButton(View view, long skipMs) {
    }

    public void bindRewindButton(View view, long skipMs) {
    }

    public void bindForwardButton(View view, long skipMs) {
    }

    public void bindMuteToggle(ImageView view) {
    }

    public void bindClosedCaptionToggle(View view) {
    }

    public void bindBackgroundImage(ImageView view, ImageHints hints, View placeholder) {
    }

    public void bindLoadingIndicator(View view) {
    }

    public void bindSeekBar(CastSeekBar seekBar, long progressUpdateIntervalMs) {
    }

    public void bindViewToController(View view, UiControllerBase controller) {
    }

    public void setSeekTooltipController(CastTooltipController controller) {
    }

    public CastTimeFormatter getProgressSource() {
        return null;
    }

    public void dispose() {
    }
}
