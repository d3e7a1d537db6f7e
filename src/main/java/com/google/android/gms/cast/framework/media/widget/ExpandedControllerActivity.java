/*
 * Builds a full-screen Cast controller and keeps it in step with the current session. onCreate
 * reads theme attributes into the drawable, color and text-appearance fields, inflates the layout,
 * and binds the background image, seek bar, time texts, tooltip and five control buttons to a
 * MediaUiController. While the activity is resumed, sessionListener is registered, and the update
 * methods refresh the status text, action-bar title and ad overlay from the client returned by
 * getRemoteMediaClient, which is null when no usable session exists. During ads, the overlay shows
 * a blurred background, a poster and a skip countdown, driven by a Timer every 500 ms until the
 * clip becomes skippable. The public static methods let the separate listener, callback and task
 * classes call this activity's update methods and reach its views.
 */
package com.google.android.gms.cast.framework.media.widget;

import android.annotation.TargetApi;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.cast.AdBreakClipInfo;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.R;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.a_2;
import com.google.android.gms.cast.framework.b;
import com.google.android.gms.cast.framework.c;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.internal.cast.a0;
import com.google.android.gms.internal.cast.zzkx;

import java.util.Timer;

import unnamed.AdImageFetchCallback;
import unnamed.CastImageUtils;
import unnamed.CastTooltipController;
import unnamed.ControllerUpdateTask;
import unnamed.DurationTextView;
import unnamed.EndTimeTextController;
import unnamed.ExpandedControllerMediaListener;
import unnamed.ExpandedControllerSessionListener;
import unnamed.ImageFetcher;
import unnamed.LiveIndicatorController;
import unnamed.MediaUiController;
import unnamed.MetadataUtils;
import unnamed.SessionEventListener;
import unnamed.SkipAdClickListener;

/**
 * Activity showing expanded playback and ad controls for the current Cast session.
 */
public abstract class ExpandedControllerActivity extends AppCompatActivity {

    /**
     * Set from a_2.d(this).b() in onCreate. Every session lookup in the update methods goes
     * through its c() result, while onPause and onResume fetch a_2.d(this).b() again.
     */
    public c sessionManager;
    /**
     * Created in onCreate and owns every view binding made there; onDestroy detaches its media
     * listener and then disposes it.
     */
    public MediaUiController uiMediaController;

    public TextView statusText;

    @DrawableRes
    public int selectableItemBackgroundResId;
    @DrawableRes
    public int playButtonDrawable;
    @DrawableRes
    public int pauseButtonDrawable;
    @DrawableRes
    public int stopButtonDrawable;
    @DrawableRes
    public int skipPreviousButtonDrawable;
    @DrawableRes
    public int skipNextButtonDrawable;
    @DrawableRes
    public int rewind30ButtonDrawable;
    @DrawableRes
    public int forward30ButtonDrawable;
    @DrawableRes
    public int muteToggleButtonDrawable;
    @DrawableRes
    public int closedCaptionsButtonDrawable;
    /**
     * Holds the resource id read from castButtonColor, not a resolved color, and is passed
     * unchanged to CastImageUtils.getTintedDrawable for every button icon.
     */
    public int castButtonColor;
    /**
     * A resolved color, or 0 when the theme leaves the attribute unset; with 0, the loading
     * indicator keeps its own tint.
     */
    @ColorInt
    public int loadingIndicatorColor;
    @ColorInt
    public int adLabelBackgroundColor;
    @ColorInt
    public int adInProgressTextColor;
    @ColorInt
    public int adLabelTextColor;
    public int adLabelTextAppearance;
    public int adInProgressLabelTextAppearance;
    public int adInProgressTextResId;
    /**
     * Fallback poster for updateAdUi when the current ad clip has no image URL. It stays null if
     * the theme names no string resource.
     */
    @Nullable
    public String defaultAdPosterUrl;

    /**
     * One button-type id for each configurable slot, button_0 to button_3. onCreate always makes
     * the array length 4, either from the theme array (checked) or from an all-empty default.
     */
    public int[] controlButtonTypes;
    /**
     * Views for the four configurable slots, in slot order. The central play/pause button is not
     * kept here.
     */
    public ImageView[] controlButtons = new ImageView[4];
    public View adContainer;
    public TextView adLabel;
    public TextView adInProgressLabel;
    public TextView adSkipButton;
    public TextView adSkipText;
    public View adBackgroundImageView;
    public ImageView adImageView;
    public ImageView backgroundImageView;
    public ImageFetcher imageFetcher;
    public ImageView blurredBackgroundImageView;
    /**
     * True exactly while adTimer has a live schedule; updateSkipAdState sets and clears it, and
     * onPause and onDestroy also clear it.
     */
    public boolean adTimerStarted;
    /**
     * Replaced by a new Timer on each start, because a cancelled java.util.Timer cannot schedule
     * tasks again.
     */
    public Timer adTimer;

    public CastSeekBar castSeekBar;

    /**
     * Passed with b.class to a(...) in onResume and to e(...) in onPause, both on the object from
     * a_2.d(this).b().
     */
    public final SessionEventListener<b> sessionListener =
            new ExpandedControllerSessionListener(this, null);
    /**
     * Installed on uiMediaController in onCreate and removed with setMediaListener(null) in
     * onDestroy, before the controller is disposed.
     */
    public final com.google.android.gms.cast.framework.media.b.b_2 remoteMediaListener =
            new ExpandedControllerMediaListener(this, null);
    /**
     * Set in onResume when there is no remote media client or its o() returns false. While it is
     * true, updateSkipAdState returns at once. Other classes read it through isNoMediaLoaded and
     * reset it through clearNoMediaLoaded.
     */
    public boolean noMediaLoaded;

    // Static accessors used by the listener, callback and task classes.
    public static com.google.android.gms.cast.framework.media.b remoteMediaClientOf(
            ExpandedControllerActivity activity) {
        return activity.getRemoteMediaClient();
    }

    public static void updateStatusTextOf(ExpandedControllerActivity activity) {
        activity.updateStatusText();
    }

    public static void updateAdUiOf(ExpandedControllerActivity activity) {
        activity.updateAdUi();
    }

    public static void updateActionBarOf(ExpandedControllerActivity activity) {
        activity.updateActionBar();
    }

    public static void updateSkipAdStateOf(ExpandedControllerActivity activity,
            com.google.android.gms.cast.framework.media.b remoteMediaClient) {
        activity.updateSkipAdState(remoteMediaClient);
    }

    /**
     * Looks up buttonResId inside parentView and configures it for buttonType. The empty type
     * hides the view with INVISIBLE, so it keeps its layout space. Each other known type gets the
     * borderless background, an icon tinted with castButtonColor and a binding on mediaController.
     * A type matching no branch leaves the view as inflated.
     */
    public final void setupButton(View parentView,
            int buttonResId, int buttonType, MediaUiController mediaController) {
        ImageView button = parentView.findViewById(buttonResId);
        if (buttonType == R.id.cast_button_type_empty) {
            button.setVisibility(View.INVISIBLE);
        } else if (buttonType == R.id.cast_button_type_play_pause_toggle) {
            button.setBackgroundResource(selectableItemBackgroundResId);
            Drawable pauseDrawable =
                    CastImageUtils.getTintedDrawable(this, castButtonColor, pauseButtonDrawable);
            Drawable playDrawable =
                    CastImageUtils.getTintedDrawable(this, castButtonColor, playButtonDrawable);
            Drawable stopDrawable =
                    CastImageUtils.getTintedDrawable(this, castButtonColor, stopButtonDrawable);
            // All three tinted drawables are built up front and passed together; play is set as
            // the starting image before the controller takes the view over.
            button.setImageDrawable(playDrawable);
            mediaController.bindPlayPauseToggle(button, playDrawable, pauseDrawable, stopDrawable,
                    null, false /* showLoading */);
        } else if (buttonType == R.id.cast_button_type_skip_previous) {
            button.setBackgroundResource(selectableItemBackgroundResId);
            button.setImageDrawable(CastImageUtils.getTintedDrawable(this, castButtonColor,
                    skipPreviousButtonDrawable));
            button.setContentDescription(getResources()
                    .getString(R.string.cast_skip_prev));
            mediaController.bindSkipPreviousButton(button, 0);
        } else if (buttonType == R.id.cast_button_type_skip_next) {
            button.setBackgroundResource(selectableItemBackgroundResId);
            button.setImageDrawable(CastImageUtils.getTintedDrawable(this, castButtonColor,
                    skipNextButtonDrawable));
            button.setContentDescription(getResources()
                    .getString(R.string.cast_skip_next));
            mediaController.bindSkipNextButton(button, 0);
        } else if (buttonType == R.id.cast_button_type_rewind_30_seconds) {
            button.setBackgroundResource(selectableItemBackgroundResId);
            button.setImageDrawable(CastImageUtils.getTintedDrawable(this, castButtonColor,
                    rewind30ButtonDrawable));
            button.setContentDescription(getResources()
                    .getString(R.string.cast_rewind_30));
            // 30 * 1000 = 30000, read as 30 seconds in milliseconds to match the cast_rewind_30
            // label; the forward button below uses the same amount.
            mediaController.bindRewindButton(button, 30 * 1000);
        } else if (buttonType == R.id.cast_button_type_forward_30_seconds) {
            button.setBackgroundResource(selectableItemBackgroundResId);
            button.setImageDrawable(CastImageUtils.getTintedDrawable(this, castButtonColor,
                    forward30ButtonDrawable));
            button.setContentDescription(getResources()
                    .getString(R.string.cast_forward_30));
            mediaController.bindForwardButton(button, 30 * 1000);
        } else if (buttonType == R.id.cast_button_type_mute_toggle) {
            button.setBackgroundResource(selectableItemBackgroundResId);
            button.setImageDrawable(CastImageUtils.getTintedDrawable(this, castButtonColor,
                    muteToggleButtonDrawable));
            mediaController.bindMuteToggle(button);
        } else if (buttonType == R.id.cast_button_type_closed_caption) {
            button.setBackgroundResource(selectableItemBackgroundResId);
            button.setImageDrawable(CastImageUtils.getTintedDrawable(this, castButtonColor,
                    closedCaptionsButtonDrawable));
            mediaController.bindClosedCaptionToggle(button);
        }
    }

    /**
     * Returns the session's q() only when sessionManager.c() yields a session and that session's
     * c() is true. Otherwise it returns null, so every caller in this class checks for null first.
     */
    @Nullable
    public final com.google.android.gms.cast.framework.media.b getRemoteMediaClient() {
        b session = sessionManager.c();
        if (session != null && session.c()) {
            return session.q();
        }
        return null;
    }

    /**
     * Stops at the first missing piece (no client, o() false, no media info, no metadata) and
     * leaves the current title untouched. Otherwise it sets the title from the standard TITLE
     * metadata key and a subtitle built by MetadataUtils.buildSubtitle.
     */
    public final void updateActionBar() {
        final com.google.android.gms.cast.framework.media.b remoteMediaClient =
                getRemoteMediaClient();
        if (remoteMediaClient == null || !remoteMediaClient.o()) {
            return;
        }
        final MediaInfo mediaInfo = remoteMediaClient.j();
        if (mediaInfo == null) {
            return;
        }

        final MediaMetadata metadata = mediaInfo.getMetadata();
        if (metadata == null) {
            return;
        }

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(
                    metadata.getString("com.google.android.gms.cast.metadata.TITLE"));
            actionBar.setSubtitle(MetadataUtils.buildSubtitle(metadata));
        }
    }

    /**
     * Shows the device's friendly name through cast_casting_to_device. It falls back to an empty
     * string when the session, its device or the name is missing, so each call overwrites any name
     * left from an earlier session.
     */
    public final void updateStatusText() {
        boolean hasDeviceName = false;
        b session = sessionManager.c();
        if (session != null) {
            CastDevice device = session.p();
            if (device != null) {
                String deviceName = device.getFriendlyName();
                if (!TextUtils.isEmpty(deviceName)) {
                    statusText.setText(getResources()
                            .getString(R.string.cast_casting_to_device, deviceName));
                    hasDeviceName = true;
                }
            }
        }
        if (!hasDeviceName) {
            statusText.setText("");
        }
    }

    /**
     * Switches the overlay between ad mode and content mode from the current MediaStatus, and does
     * nothing while there is no client or no status. Ad mode blurs the background, picks a poster,
     * sets the label, shows the container and then hands over to updateSkipAdState. Content mode
     * hides every ad view and drops the blurred bitmap.
     */
    @TargetApi(23)
    public final void updateAdUi() {
        com.google.android.gms.cast.framework.media.b remoteMediaClient = getRemoteMediaClient();
        if (remoteMediaClient == null) {
            return;
        }
        MediaStatus mediaStatus = remoteMediaClient.k();
        if (mediaStatus == null) {
            return;
        }

        if (mediaStatus.isPlayingAd()) {
            // Blurring runs only while the blurred view is GONE, so repeated calls during one ad
            // break make a single blurred copy. The content branch sets the view back to GONE, so
            // the next ad blurs the background shown at that time.
            if (PlatformVersion.isAtLeastJellyBeanMR1()
                    && blurredBackgroundImageView.getVisibility() == View.GONE) {
                Drawable background = backgroundImageView.getDrawable();
                if (background != null && background instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) background).getBitmap();
                    if (bitmap != null) {
                        Bitmap blurredBitmap = CastImageUtils.blurBitmap(this, bitmap,
                                0.25f /* scaleFactor */, 7.5f /* radius */);
                        // A null blur result leaves the blurred view hidden, and the unblurred
                        // background stays visible under the ad.
                        if (blurredBitmap != null) {
                            blurredBackgroundImageView.setImageBitmap(blurredBitmap);
                            blurredBackgroundImageView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            String clickThroughUri = null;
            String adLabelText = null;
            AdBreakClipInfo adBreakClipInfo = mediaStatus.getCurrentAdBreakClip();
            if (adBreakClipInfo != null) {
                adLabelText = adBreakClipInfo.getTitle();
                clickThroughUri = adBreakClipInfo.getImageUrl();
            }
            // Poster priority: the clip's image URL first, then the theme's defaultAdPosterUrl.
            // With neither, the placeholder background and in-progress label are shown and the
            // poster view is hidden.
            if (!TextUtils.isEmpty(clickThroughUri)) {
                loadAdPoster(clickThroughUri);
            } else if (!TextUtils.isEmpty(defaultAdPosterUrl)) {
                loadAdPoster(defaultAdPosterUrl);
            } else {
                adInProgressLabel.setVisibility(View.VISIBLE);
                adBackgroundImageView.setVisibility(View.VISIBLE);
                adImageView.setVisibility(View.GONE);
            }
            // A clip without a title, or no current clip at all, gets the generic cast_ad_label
            // text.
            adLabel.setText(TextUtils.isEmpty(adLabelText)
                    ? getResources().getString(R.string.cast_ad_label) : adLabelText);
            // The one-argument setTextAppearance exists only from API 23; older platforms need the
            // overload that also takes a Context.
            if (PlatformVersion.isAtLeastM()) {
                adLabel.setTextAppearance(adLabelTextAppearance);
            } else {
                adLabel.setTextAppearance(this, adLabelTextAppearance);
            }
            adContainer.setVisibility(View.VISIBLE);
            // Called on each ad-state refresh, so the skip button or countdown follows the current
            // clip.
            updateSkipAdState(remoteMediaClient);
        } else {
            // Hides both skip views along with the container, so a countdown from the ad does not
            // remain over content.
            adSkipText.setVisibility(View.GONE);
            adSkipButton.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
            if (PlatformVersion.isAtLeastJellyBeanMR1()) {
                blurredBackgroundImageView.setVisibility(View.GONE);
                // Releasing the bitmap frees the blurred copy while content plays; the next ad
                // rebuilds it.
                blurredBackgroundImageView.setImageBitmap(null);
            }
        }
    }

    /**
     * Chooses between a skip countdown and a clickable skip button for the current clip, and
     * starts and stops adTimer. It returns without touching any view when noMediaLoaded is set,
     * the status is missing or p() is true. Otherwise it hides both skip views first and shows at
     * most one of them again.
     */
    public final void updateSkipAdState(
            com.google.android.gms.cast.framework.media.b remoteMediaClient) {
        if (noMediaLoaded) {
            return;
        }

        MediaStatus mediaStatus = remoteMediaClient.k();

        if (mediaStatus == null || remoteMediaClient.p()) {
            return;
        }
        adSkipButton.setVisibility(View.GONE);
        adSkipText.setVisibility(View.GONE);

        AdBreakClipInfo adBreakClipInfo = mediaStatus.getCurrentAdBreakClip();
        if (adBreakClipInfo == null) {
            return;
        }

        // -1 marks a clip with no skip point. Both skip views stay hidden and no timer starts.
        long timeToSkip = adBreakClipInfo.getWhenSkippableInMs();
        if (timeToSkip == -1L) {
            return;
        }

        // With zero initial delay and a fixed 500 ms period, ControllerUpdateTask runs at once and
        // then twice a second. The adTimerStarted guard keeps repeated calls from stacking timers.
        if (!adTimerStarted) {
            ControllerUpdateTask timerTask = new ControllerUpdateTask(this, remoteMediaClient);
            adTimer = new Timer();
            adTimer.scheduleAtFixedRate(timerTask, 0, 500);
            adTimerStarted = true;
        }

        // Example: with getWhenSkippableInMs 5000 and d() 2300, this gives 2700.0f. Float division
        // then gives 2.7, and Math.ceil shows 3. Once d() reaches 5000 the value is <= 0 and the
        // skip button appears.
        float timeLeftToSkip = (float) (timeToSkip - remoteMediaClient.d());

        // Reaching zero cancels the timer, so no more ticks run after the button becomes
        // clickable.
        if (timeLeftToSkip <= 0.0f) {
            if (adTimerStarted) {
                adTimer.cancel();
                adTimerStarted = false;
            }
            adSkipButton.setVisibility(View.VISIBLE);
            adSkipButton.setClickable(true);
        } else {
            adSkipText.setVisibility(View.VISIBLE);
            adSkipText.setText(getResources().getString(
                    R.string.cast_expanded_controller_skip_ad_text,
                    (int) Math.ceil(timeLeftToSkip / 1000)));
            // Kept unclickable as well as hidden while the countdown runs; only the branch above
            // enables clicks.
            adSkipButton.setClickable(false);
        }
    }

    /**
     * Parses the string into a Uri and starts a fetch on imageFetcher. The placeholder background
     * is hidden at once, before any image arrives. The outcome goes to the AdImageFetchCallback
     * set in onCreate.
     */
    public final void loadAdPoster(String clickThroughUri) {
        Uri posterUri = Uri.parse(clickThroughUri);
        imageFetcher.fetch(posterUri);
        adBackgroundImageView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // finish() does not end this method. The rest of onCreate still runs, so all views and
        // fields are set up even when no session exists.
        sessionManager = a_2.d(this).b();
        if (sessionManager.c() == null) {
            finish();
        }

        uiMediaController = new MediaUiController(this);
        uiMediaController.setMediaListener(remoteMediaListener);

        setContentView(R.layout.cast_expanded_controller_activity);

        // The theme's borderless selectable background is resolved once here and reused for every
        // configured button.
        TypedArray typedArray = obtainStyledAttributes(new int[] {
                androidx.appcompat.R.attr.selectableItemBackgroundBorderless 
        });
        selectableItemBackgroundResId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        
        // Attributes come from castExpandedControllerStyle in the theme, falling back to the
        // CastExpandedController style. Each getResourceId call yields 0 when its attribute is
        // unset.
        typedArray = obtainStyledAttributes(null,
                R.styleable.CastExpandedController,
                R.attr.castExpandedControllerStyle,
                R.style.CastExpandedController);
        castButtonColor = typedArray.getResourceId(
                R.styleable.CastExpandedController_castButtonColor, 0);
        playButtonDrawable = typedArray.getResourceId(
                R.styleable.CastExpandedController_castPlayButtonDrawable, 0);
        pauseButtonDrawable = typedArray.getResourceId(
                R.styleable.CastExpandedController_castPauseButtonDrawable, 0);
        stopButtonDrawable = typedArray.getResourceId(
                R.styleable.CastExpandedController_castStopButtonDrawable, 0);
        skipPreviousButtonDrawable = typedArray.getResourceId(
                R.styleable.CastExpandedController_castSkipPreviousButtonDrawable, 0);
        skipNextButtonDrawable = typedArray.getResourceId(
                R.styleable.CastExpandedController_castSkipNextButtonDrawable, 0);
        rewind30ButtonDrawable = typedArray.getResourceId(
                R.styleable.CastExpandedController_castRewind30ButtonDrawable, 0);
        forward30ButtonDrawable = typedArray.getResourceId(
                R.styleable.CastExpandedController_castForward30ButtonDrawable, 0);
        muteToggleButtonDrawable = typedArray.getResourceId(
                R.styleable.CastExpandedController_castMuteToggleButtonDrawable, 0);
        closedCaptionsButtonDrawable = typedArray.getResourceId(
                R.styleable.CastExpandedController_castClosedCaptionsButtonDrawable, 0);

        final int controlButtonsArrayId = typedArray.getResourceId(
                R.styleable.CastExpandedController_castControlButtons, 0);
        // A theme array must list exactly four button types, or Preconditions.checkArgument throws
        // IllegalArgumentException. Without an array, all four slots are empty and only play/pause
        // is shown.
        if (controlButtonsArrayId != 0) {
            final TypedArray tmpButtonTypes = getResources().obtainTypedArray(
                    controlButtonsArrayId);
            Preconditions.checkArgument(tmpButtonTypes.length() == 4);
            controlButtonTypes = new int[tmpButtonTypes.length()];
            for (int i = 0; i < tmpButtonTypes.length(); i++) {
                controlButtonTypes[i] = tmpButtonTypes.getResourceId(i, 0);
            }
            tmpButtonTypes.recycle();
        } else {
            controlButtonTypes = new int[] {
                    R.id.cast_button_type_empty,
                    R.id.cast_button_type_empty,
                    R.id.cast_button_type_empty,
                    R.id.cast_button_type_empty,
            };
        }
        loadingIndicatorColor = typedArray.getColor(
                R.styleable.CastExpandedController_castExpandedControllerLoadingIndicatorColor,
                0);

        int tmpResourceId = typedArray.getResourceId(
                R.styleable.CastExpandedController_castAdLabelColor, 0);
        // These three attributes hold color resource ids, so each is resolved through
        // Resources.getColor rather than read as a color directly.
        adLabelBackgroundColor = getResources().getColor(tmpResourceId);

        tmpResourceId = typedArray.getResourceId(
                R.styleable.CastExpandedController_castAdInProgressTextColor, 0);
        adInProgressTextColor = getResources().getColor(tmpResourceId);

        tmpResourceId = typedArray.getResourceId(
                R.styleable.CastExpandedController_castAdLabelTextColor, 0);
        adLabelTextColor = getResources().getColor(tmpResourceId);

        adLabelTextAppearance = typedArray.getResourceId(
                R.styleable.CastExpandedController_castAdLabelTextAppearance, 0);
        adInProgressLabelTextAppearance = typedArray.getResourceId(
                R.styleable.CastExpandedController_castAdInProgressLabelTextAppearance, 0);
        adInProgressTextResId = typedArray.getResourceId(
                R.styleable.CastExpandedController_castAdInProgressText, 0);

        tmpResourceId = typedArray.getResourceId(
                R.styleable.CastExpandedController_castDefaultAdPosterUrl, 0);

        // Only a theme-provided string resource sets defaultAdPosterUrl; otherwise it stays null
        // and updateAdUi skips the fallback poster.
        if (tmpResourceId != 0) {
            defaultAdPosterUrl = getApplicationContext().getResources().getString(tmpResourceId);
        }

        typedArray.recycle();

        View rootView = findViewById(R.id.expanded_controller_layout);
        MediaUiController mediaController = uiMediaController;

        backgroundImageView = rootView.findViewById(R.id.background_image_view);
        blurredBackgroundImageView = rootView.findViewById(
                R.id.blurred_background_image_view);
        View backgroundPlaceHolderImageView = rootView.findViewById(
                R.id.background_place_holder_image_view);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The background image is requested at the full display size, taken from the window's
        // default display metrics.
        mediaController.bindBackgroundImage(backgroundImageView,
                new ImageHints(4,
                displayMetrics.widthPixels, displayMetrics.heightPixels),
                backgroundPlaceHolderImageView);

        statusText = rootView.findViewById(R.id.status_text);

        ProgressBar loadingIndicator = rootView.findViewById(R.id.loading_indicator);
        Drawable drawable = loadingIndicator.getIndeterminateDrawable();
        // A color of 0 counts as unset, so the indeterminate drawable keeps its default look.
        // SRC_IN recolors the drawable but keeps its shape.
        if (loadingIndicatorColor != 0) {
            drawable.setColorFilter(loadingIndicatorColor, PorterDuff.Mode.SRC_IN);
        }
        mediaController.bindLoadingIndicator(loadingIndicator);

        TextView startText = rootView.findViewById(R.id.start_text);
        TextView endText = rootView.findViewById(R.id.end_text);
        SeekBar seekBar = rootView.findViewById(R.id.seek_bar);
        castSeekBar = rootView.findViewById(R.id.cast_seek_bar);
        uiMediaController.bindSeekBar(castSeekBar, 1000L /* progressUpdateIntervalMs */);
        // The start text, end text, live indicators and tooltip all use mediaController's progress
        // source, the same one used by castSeekBar bound just above.
        mediaController.bindViewToController(startText,
                new DurationTextView(startText, mediaController.getProgressSource()));
        mediaController.bindViewToController(endText,
                new EndTimeTextController(endText, mediaController.getProgressSource()));
        View liveIndicators = rootView.findViewById(R.id.live_indicators);
        mediaController.bindViewToController(liveIndicators,
                new LiveIndicatorController(liveIndicators, uiMediaController.getProgressSource()));

        RelativeLayout tooltipParentView = rootView.findViewById(
                R.id.tooltip_container);
        CastTooltipController tooltipController = new CastTooltipController(tooltipParentView,
                castSeekBar, uiMediaController.getProgressSource());
        // The tooltip controller is registered twice: as the controller of its container view and
        // as the seek-tooltip controller.
        uiMediaController.bindViewToController(tooltipParentView, tooltipController);
        uiMediaController.setSeekTooltipController(tooltipController);

        controlButtons[0] = rootView.findViewById(R.id.button_0);
        controlButtons[1] = rootView.findViewById(R.id.button_1);
        controlButtons[2] = rootView.findViewById(R.id.button_2);
        controlButtons[3] = rootView.findViewById(R.id.button_3);
        // Buttons are set up in layout order: slot 0, slot 1, the fixed play/pause toggle, slot 2,
        // slot 3. Only the middle one ignores controlButtonTypes.
        setupButton(rootView, R.id.button_0,
                controlButtonTypes[0], mediaController);
        setupButton(rootView, R.id.button_1,
                controlButtonTypes[1], mediaController);
        setupButton(rootView, R.id.button_play_pause_toggle,
                R.id.cast_button_type_play_pause_toggle, mediaController);
        setupButton(rootView, R.id.button_2,
                controlButtonTypes[2], mediaController);
        setupButton(rootView, R.id.button_3,
                controlButtonTypes[3], mediaController);

        adContainer = findViewById(R.id.ad_container);
        adImageView = adContainer.findViewById(R.id.ad_image_view);
        adBackgroundImageView = adContainer.findViewById(R.id.ad_background_image_view);
        adLabel = adContainer.findViewById(R.id.ad_label);
        adLabel.setTextColor(adLabelTextColor);
        adLabel.setBackgroundColor(adLabelBackgroundColor);
        adInProgressLabel = adContainer.findViewById(R.id.ad_in_progress_label);
        adSkipText = findViewById(R.id.ad_skip_text);
        adSkipButton = findViewById(R.id.ad_skip_button);
        // The click listener is attached once here; after that, updateSkipAdState only changes the
        // button's visibility and clickability.
        adSkipButton.setOnClickListener(new SkipAdClickListener(this));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Up navigation shows a down-arrow icon, and pressing it finishes the activity through
            // onOptionsItemSelected.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(
                    R.drawable.quantum_ic_keyboard_arrow_down_white_36);
        }

        // Fills the status and title on creation; onResume refreshes the status text again.
        updateStatusText();
        updateActionBar();
        // The in-progress label is styled only when the theme names a text resource. It uses the
        // same API 23 split as updateAdUi.
        if (adInProgressLabel != null && adInProgressTextResId != 0) {
            if (PlatformVersion.isAtLeastM()) {
                adInProgressLabel.setTextAppearance(adInProgressLabelTextAppearance);
            } else {
                adInProgressLabel.setTextAppearance(getApplicationContext(),
                        adInProgressLabelTextAppearance);
            }
            adInProgressLabel.setTextColor(adInProgressTextColor);
            adInProgressLabel.setText(adInProgressTextResId);
        }
        // The fetcher is sized from adImageView's width and height at this point and reports to
        // AdImageFetchCallback, which loadAdPoster depends on.
        imageFetcher = new ImageFetcher(getApplicationContext(),
                new ImageHints(-1, adImageView.getWidth(), adImageView.getHeight()));
        imageFetcher.setCallback(new AdImageFetchCallback(this));

        // zzc is CAF_EXPANDED_CONTROLLER in the served feature enum.
        a0.b(zzkx.zzc);
    }

    @Override
    public void onDestroy() {
        // Cancels the timer first, so no scheduled task runs after destruction. The media listener
        // is detached before the controller is disposed.
        if (adTimerStarted) {
            adTimer.cancel();
            adTimerStarted = false;
        }
        imageFetcher.clear();
        if (uiMediaController != null) {
            uiMediaController.setMediaListener(null);
            uiMediaController.dispose();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the home item finishes the activity, but true is returned for every item, so no
        // selection reaches the superclass handler.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void onPause() {
        // Uses the same a_2.d(this).b() object and b.class as the a(...) call in onResume, keeping
        // the listener calls paired.
        a_2.d(this).b().e(sessionListener, b.class);
        // The skip countdown is restarted by updateAdUi in onResume.
        if (adTimerStarted) {
            adTimer.cancel();
            adTimerStarted = false;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        a_2.d(this).b().a(sessionListener, b.class);
        Session session = a_2.d(this).b().c();
        // Finishes when there is no session, or the session is neither connected nor connecting.
        // The rest of onResume still runs afterward.
        if (session == null || (!session.isConnected() && !session.isConnecting())) {
            finish();
        }

        com.google.android.gms.cast.framework.media.b remoteMediaClient = getRemoteMediaClient();
        // Computed before updateAdUi because updateSkipAdState reads this flag and skips all
        // skip-button work while it is true.
        noMediaLoaded = (remoteMediaClient == null || !remoteMediaClient.o());

        updateStatusText();
        updateAdUi();
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The mask gains bits only on the platform versions checked below, and it is combined
            // with the decor view's current visibility by XOR each time focus is gained.
            int flags = 0x2;
            if (PlatformVersion.isAtLeastJellyBean()) {
                flags |= 0x4;
            }
            if (PlatformVersion.isAtLeastKitKat()) {
                flags |= 0x1000;
            }
            getWindow().getDecorView().setSystemUiVisibility(
                    getWindow().getDecorView().getSystemUiVisibility() ^ flags);
            if (PlatformVersion.isAtLeastJellyBeanMR2()) {
                setImmersive(true);
            }
        }
    }

    public static boolean isNoMediaLoaded(ExpandedControllerActivity activity) {
        return activity.noMediaLoaded;
    }

    // Always clears the flag; the argument is not used.
    public static boolean clearNoMediaLoaded(ExpandedControllerActivity activity, boolean value) {
        activity.noMediaLoaded = false;
        return false;
    }

    public static TextView statusTextOf(ExpandedControllerActivity activity) {
        return activity.statusText;
    }

    public static TextView adInProgressLabelOf(ExpandedControllerActivity activity) {
        return activity.adInProgressLabel;
    }

    public static ImageView adImageViewOf(ExpandedControllerActivity activity) {
        return activity.adImageView;
    }

    public static TextView adSkipButtonOf(ExpandedControllerActivity activity) {
        return activity.adSkipButton;
    }
}
