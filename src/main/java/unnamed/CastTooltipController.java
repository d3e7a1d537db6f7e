/*
 * Keeps a time tooltip above a Cast seek bar in step with playback. Every media status, session,
 * remote media, progress and loading callback funnels into updateTooltip. That method hides the
 * container when there is no remote media client, when the client's o() returns false, or when the
 * controller is suppressed. Otherwise it writes the formatted seek position and moves the tooltip
 * horizontally over the thumb. The constructor tints the tooltip background once, from the
 * expanded controller style.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.cast.framework.R;
import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

/** Shows the current playback position in a tooltip above a {@link CastSeekBar}. */
public final class CastTooltipController extends BaseMediaController {

  public final RelativeLayout tooltipContainer;
  public final TextView tooltipView;
  public final CastSeekBar seekBar;
  public final CastTimeFormatter timeFormatter;

  public CastTooltipController(
      RelativeLayout tooltipContainer, CastSeekBar seekBar, CastTimeFormatter timeFormatter) {
    this.tooltipContainer = tooltipContainer;
    tooltipView = (TextView) tooltipContainer.findViewById(R.id.tooltip);
    this.seekBar = seekBar;
    this.timeFormatter = timeFormatter;
    // The background colour resource is read from the CastExpandedController style, with the
    // default style as fallback, and the TypedArray is recycled as soon as the id is taken.
    TypedArray extendedControllerStyle = tooltipView.getContext().obtainStyledAttributes(null,
        R.styleable.CastExpandedController, R.attr.castExpandedControllerStyle,
        R.style.CastExpandedController);
    int backgroundResId = extendedControllerStyle.getResourceId(
        R.styleable.CastExpandedController_castSeekBarTooltipBackgroundColor, 0);
    extendedControllerStyle.recycle();
    int backgroundColor = tooltipView.getContext().getResources()
        .getColor(backgroundResId);
    // SRC_IN keeps the background drawable's shape and replaces its colour with the styled colour.
    tooltipView.getBackground().setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN);
  }

  @Override
  public final void onMediaStatusUpdated() {
    updateTooltip();
  }

  @Override
  public final void onSessionConnected(com.google.android.gms.cast.framework.b castSession) {
    super.onSessionConnected(castSession);
    updateTooltip();
  }

  @Override
  public final void onRemoteMediaChanged() {
    super.onRemoteMediaChanged();
    updateTooltip();
  }

  @Override
  public final void onProgressUpdated(long progressMs) {
    updateTooltip();
  }

  @Override
  public final void onLoadingChanged(boolean isAdLoadingBehindPlayer) {
    super.onLoadingChanged(isAdLoadingBehindPlayer);
    updateTooltip();
  }

  @VisibleForTesting
  public final void updateTooltip() {
    com.google.android.gms.cast.framework.media.b remoteMediaClient = getRemoteMediaClient();
    if (remoteMediaClient == null || !remoteMediaClient.o() || isSuppressed()) {
      tooltipContainer.setVisibility(View.GONE);
    } else {
      tooltipContainer.setVisibility(View.VISIBLE);
      // The shown time is seek progress plus the formatter's offset, so progress 5000 with an
      // offset of 60000 is formatted as 65000 ms.
      tooltipView.setText(
          timeFormatter.formatTime(
              seekBar.getProgress() + timeFormatter.getOffsetMs()));
      // This is the seek bar's content width, the span the thumb travels. Measuring with AT_MOST
      // keeps long text from exceeding it.
      final int maxTooltipWidth =
          seekBar.getMeasuredWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
      int tooltipWidthMeasuredSpec =
          View.MeasureSpec.makeMeasureSpec(maxTooltipWidth, View.MeasureSpec.AT_MOST);
      int tooltipHeightMeasuredSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
      tooltipView.measure(tooltipWidthMeasuredSpec, tooltipHeightMeasuredSpec);
      final int measuredTooltipWidth = tooltipView.getMeasuredWidth();
      // The thumb x within the content area is scaled from progress: progress 30000 of 120000 on a
      // 400 px track puts the thumb at 100.
      final int thumbExactPosition = (int) (((double) seekBar.getProgress() / seekBar.getMaxProgress()) * maxTooltipWidth);
      final int leftMarginBeforePadding = thumbExactPosition - measuredTooltipWidth / 2;
      // Centres the tooltip on the thumb and clamps it to the track. For an 80 px tooltip on a 400
      // px track, thumb 100 gives margin 60, thumb 10 raises the raw -30 to 0, and thumb 390
      // lowers the raw 350 to 320.
      final int leftMargin = Math.min(
          Math.max(0, leftMarginBeforePadding),
          maxTooltipWidth - measuredTooltipWidth);
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tooltipView.getLayoutParams();
      layoutParams.leftMargin = leftMargin;
      tooltipView.setLayoutParams(layoutParams);
    }
  }
}
