/*
 * Plays a YouTube video full screen over the host activity, with a skip button. newInstance stores
 * the video id and event in the arguments; onCreateView reads them, sizes the skip button from
 * screen height and registers a player listener whose onReady loads the video. Player state
 * changes update isPlaying and fade the skip button in or out. Ending or skipping logs a video
 * event with the watched percentage, releases the player and, 500 ms later, calls goToNextPage2,
 * which hides the video or opens HomePageActivity depending on the host activity. A back press
 * pauses a playing video, otherwise it calls dismissVideo.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zensatra.upskill.AppUtils;
import com.zensatra.upskill.HomePageActivity;
import com.zensatra.upskill.R;
import com.zensatra.upskill.SplashScreen;
import com.zensatra.upskill.StoreRetrieveDetails;
import com.zensatra.upskill.commonClasses.ApplicationClass;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import me.drakeet.support.toast.ToastCompat;

public class FullScreenVideoFragment extends Fragment {
    public RelativeLayout videoLayout;
    /**
     * Read from the "video_course_id" argument, which newInstance never sets, so it stays null
     * unless a caller adds that key itself.
     */
    public String videoCourseId;
    /**
     * Set to a UTC timestamp in onReady, and only when videoCourseId is present.
     */
    public String resolvedCourseId;
    public String event;
    public FrameLayout skipLayout;
    /**
     * True only between a PLAYING state and the next pause, end or other state; back, skip and
     * dismiss read it to decide whether to pause first.
     */
    public boolean isPlaying = false;
    /**
     * Null until onReady hands over the player; set back to null after release on skip, end,
     * dismiss or a failed back press, so later paths skip pausing.
     */
    public VideoPlayer player;
    /**
     * Screen height in pixels; updateLayoutSize takes the skip button's margin, height and width
     * as percentages of it.
     */
    public int screenHeight;
    /**
     * Seconds reported by the player callbacks; onSkipClick divides currentSecond by videoDuration
     * to get the watched percentage.
     */
    public float videoDuration;
    public float currentSecond;
    public FragmentActivity activity;
    public String source = null;
    public YouTubePlayerView playerView;
    /**
     * Kept as one instance so onDestroyView can remove the same listener object it added; a fresh
     * method reference would not match.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::updateLayoutSize;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public FullScreenVideoFragment() {

    }


    /**
     * The video id goes in under the key "source", which onCreateView reads back into the source
     * field.
     */
    public static FullScreenVideoFragment newInstance(String videoId, String event) {
    FullScreenVideoFragment fragment = new FullScreenVideoFragment();
        Bundle args = new Bundle();
        args.putString("source", videoId);
        args.putString("event", event);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_full_screen_video, container, false);
        // The WeakReference is dereferenced at once, so the field ends up holding an ordinary
        // reference to the host activity.
        activity = (FragmentActivity) new WeakReference<>(getActivity()).get();
        AppUtils.logErrorMessage("FullScreenVideo Fragment");
        skipLayout = view.findViewById(R.id.skip_video_layout);
        ImageView videoSkipIcon = view.findViewById(R.id.iv_video_skip);
        videoLayout = view.findViewById(R.id.video_layout);
        playerView = view.findViewById(R.id.video_youtube_layout);
        playerView.getPlayerUiController().c(false);
        playerView.d();
        playerView.getPlayerUiController().e(false);
        playerView.getPlayerUiController().t(false);
        // Each field is set only when its key exists with a non-null value; otherwise it keeps its
        // default, so source stays null.
        if(getArguments() != null) {
            if (getArguments().containsKey("source") && getArguments().getString("source") != null) {
                source = getArguments().getString("source");
            }
            if (getArguments().containsKey("event") && getArguments().getString("event") != null) {
                event = getArguments().getString("event");
            }
            if (getArguments().containsKey("video_course_id") && getArguments().getString("video_course_id") != null) {
                videoCourseId = getArguments().getString("video_course_id");
            }
        }

        Picasso.get().load(R.drawable.video_skip).into(videoSkipIcon);

        skipLayout.setOnClickListener(this::onSkipClick);


        // The height comes from the default display's metrics. The global layout listener
        // reapplies the skip button sizes from it on every layout pass of videoLayout.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        videoLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);


        // Must run after playerView has been found above, since it registers on that view.
        setupPlayerListener();

        return view;
    }

    private void onSkipClick(View view) {
        // Clearing the listener first makes further taps do nothing while the delayed navigation
        // is still pending.
        skipLayout.setOnClickListener(null);
        if (activity instanceof SplashScreen) {
            StoreRetrieveDetails.getInstance().saveCompletionBoolean("intro_video_shown", true);
        }
        AppUtils.playSound(R.raw.button);
        int videoStat = 0;
        try {
            if (player != null) {
                // For example, 30 s watched of 120 s gives 25. With a duration of 0 the float
                // division yields Infinity or NaN, which the int cast turns into Integer.MAX_VALUE
                // or 0.
                videoStat = (int) (((double) currentSecond / videoDuration) * 100);
            }
        } catch (Exception e) {
            Logger3.logException(e);
        }
        try {
            // Pauses before releasing the view, and nulls player so dismissVideo and later calls
            // skip this work.
            if (player != null) {
                if (isPlaying) {
                    player.pause();
                    isPlaying = false;
                }
                playerView.release();
                player = null;
            }
        } catch (Exception ignore) {
            Logger3.logException(ignore);
        }
        // Copied into a final local so the anonymous HashMap subclass can capture it; "skipped"
        // carries the watched percentage as text.
        final int finalVideoStat = videoStat;
        AppUtils.trackEventAsync("video", new HashMap<String, Object>() {{
            put("type", event);
            put("skipped", String.valueOf(finalVideoStat));
            put("videoId", source);
        }}, false);
        FullScreenVideoFragment fragment = FullScreenVideoFragment.this;
        // The no-argument Handler posts to the looper of the calling thread, here the click's
        // thread. Navigation follows 500 ms later.
        new Handler().postDelayed(fragment::goToNextPage2, 500);
    }

    public final void dismissVideo() {
        // HomePageActivity with an event containing "cambridge" or "video": hide both layouts and
        // either container_layout (if visible) or the binding's video overlay, hide the cambridge
        // layout for cambridge events, then release the player and remove the fragment held in
        // video_layout.
        if (activity != null && activity instanceof HomePageActivity && event != null && (event.contains("cambridge") || event.contains("video"))) {
            Fragment fg = activity.getSupportFragmentManager().findFragmentById(R.id.video_layout);
            skipLayout.setVisibility(View.GONE);
            videoLayout.setVisibility(View.GONE);
            if (activity instanceof HomePageActivity) {
                if (activity.findViewById(R.id.container_layout).getVisibility() == View.VISIBLE) {
                    activity.findViewById(R.id.container_layout).setVisibility(View.GONE);
                } else {
                    ((HomeBinding) ((HomePageActivity) activity).getBinding()).videoOverlay.setVisibility(View.GONE);
                }
            }

            if (event.contains("cambridge")) {
                activity.findViewById(R.id.cambridge_learn_more_video_youtube_layout).setVisibility(View.GONE);
            }

            try {
                if (isPlaying) {
                    player.pause();
                    isPlaying = false;
                }
                playerView.release();
                if (fg != null)
                    activity.getSupportFragmentManager().beginTransaction().remove(fg).commit();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (activity != null && activity instanceof SplashScreen) {
            if (activity.findViewById(R.id.container).getVisibility() == View.VISIBLE) {
                activity.findViewById(R.id.container).setVisibility(View.GONE);
            }
            skipLayout.setVisibility(View.GONE);
            videoLayout.setVisibility(View.GONE);
        } else if (activity != null) {
            activity.finish();
            Intent in = new Intent(activity, HomePageActivity.class);
            in.putExtra("tabSelected", 0);
            startActivity(in);
        }
        // Runs after every branch. Because player is nulled here, a second dismiss or skip does
        // not release again through this block.
        try {
            if (player != null) {
                if (isPlaying) {
                    player.pause();
                    isPlaying = false;
                }
                playerView.release();
                player = null;
            }
        } catch (Exception ignore) {
            Logger3.logException(ignore);
        }
    }

    /**
     * Reached 500 ms after a skip or the end of the video, both of which have usually released the
     * player already, so isPlaying is normally false on entry.
     */
    public final void goToNextPage2() {
        if (isPlaying) {
            player.pause();
            isPlaying = false;
            playerView.release();
        }
        if (activity instanceof SplashScreen) {
            // A visible container means the video sits over splash content, so it is hidden in
            // place. Otherwise the splash screen is replaced by HomePageActivity on tab 0.
            if (activity.findViewById(R.id.container).getVisibility() == View.VISIBLE) {
                activity.findViewById(R.id.container).setVisibility(View.GONE);
                skipLayout.setVisibility(View.GONE);
                videoLayout.setVisibility(View.GONE);
                try {
                    if (isPlaying) {
                        player.pause();
                    }
                    isPlaying = false;
                    playerView.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Intent in = new Intent(activity, HomePageActivity.class);
                in.putExtra("tabSelected", 0);
                startActivity(in);
                activity.finish();
            }
        } else if (activity instanceof HomePageActivity) {
            // With an event, the fragment in video_layout is removed. Without one, the player is
            // released, container_layout is hidden and the back stack is popped instead.
            if (event != null) {
                Fragment fg = activity.getSupportFragmentManager().findFragmentById(R.id.video_layout);
                skipLayout.setVisibility(View.GONE);
                videoLayout.setVisibility(View.GONE);
                if (event.contains("cambridge")) {
                    activity.findViewById(R.id.cambridge_learn_more_video_youtube_layout).setVisibility(View.GONE);
                }
                if (fg != null) {
                    try {
                        activity.getSupportFragmentManager().beginTransaction().remove(fg).commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } else {
                skipLayout.setVisibility(View.GONE);
                videoLayout.setVisibility(View.GONE);

                try {
                    if (isPlaying) {
                        player.pause();
                    }
                    isPlaying = false;
                    playerView.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (activity.findViewById(R.id.container_layout).getVisibility() == View.VISIBLE) {
                        activity.findViewById(R.id.container_layout).setVisibility(View.GONE);
                    }
                    activity.getSupportFragmentManager().popBackStackImmediate();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Failures here are sent to Crashlytics with a marker, so a bad back-stack pop
                    // does not crash the screen.
                    FirebaseCrashlytics.getInstance().recordException(e);
                    FirebaseCrashlytics.getInstance().log("FSVFError: goToNextPage()");
                }
            }
        } else {
            try {
                // Other hosts go to HomePageActivity without a tabSelected extra and are finished.
                Intent in = new Intent(activity, HomePageActivity.class);
                startActivity(in);
                activity.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void updateLayoutSize() {
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) skipLayout.getLayoutParams();
        // Integer math multiplies before dividing. For a 2000 px screen: bottom margin 200, height
        // 160, width 320. Width is also based on height, so the button stays 2:1 whatever the
        // screen width.
        marginParams.setMargins(0, 0, 0, ((screenHeight * 10) / 100));
        marginParams.height = ((screenHeight * 8) / 100);
        marginParams.width = ((screenHeight * 16) / 100);
        skipLayout.setLayoutParams(marginParams);
        skipLayout.invalidate();
        skipLayout.requestLayout();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        // Removes the layout listener before the views go away, so updateLayoutSize is not called
        // on a torn-down layout, then releases the player view.
        if (videoLayout != null) {
            videoLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        if (activity != null && activity.getWindow() != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        if (playerView != null) {
            try {
                playerView.release();
            } catch (Exception e) {
                Logger3.logException(e);
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing on pause also clears isPlaying and shows the skip button at full opacity, so it
        // is available when the user returns.
        if (player != null) {
            player.pause();
            try {
                if (isPlaying) {
                    isPlaying = false;
                }
                skipLayout.setVisibility(View.VISIBLE);
                skipLayout.setAlpha(1);
            } catch (Exception e) {
                Logger3.logException(e);
                FirebaseCrashlytics.getInstance().log("FullScreenVideoFrag: onPause");
            }
        }
    }

    private boolean onBackKey(View v, int keyCode, KeyEvent eventBack) {

        // Only the ACTION_UP of BACK is consumed. The first press pauses a playing video and a
        // later press dismisses it. Other keys return false so default handling continues.
        if ((eventBack.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (player != null) {
                try {
                    if (isPlaying) {
                        player.pause();
                        isPlaying = false;
                    } else {
                        FirebaseCrashlytics.getInstance().log("FSVF: backAction()0");
                        dismissVideo();
                    }
                } catch (Exception e) {
                    // If pausing fails, player is dropped so later calls skip pause and release,
                    // and the video is dismissed anyway.
                    player = null;
                    FirebaseCrashlytics.getInstance().recordException(e);
                    FirebaseCrashlytics.getInstance().log("FSVF: backAction()1");
                    dismissVideo();
                }
            } else {
                FirebaseCrashlytics.getInstance().log("FSVF: backAction()2");
                dismissVideo();
            }
            return true;
        } else
            return false;

    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenTracker mTracker;
        ApplicationClass application = ApplicationClass.getInstance();
        mTracker = application.getTracker();
        if (mTracker != null) {
            // Set screen name.
            mTracker.setScreenName("Full Screen Video Fragment");

            // Send a screen view.
            mTracker.send(new ScreenViewBuilder().build());
        }

        // getView is null before onCreateView or after onDestroyView, and then no key listener is
        // attached.
        View view = getView();

        if (view == null)
            return;
        // Focus in touch mode lets the root view receive key events, so onBackKey sees back
        // presses. The listener is set again on every resume.
        view.setFocusableInTouchMode(true);
        view.requestFocus();

        view.setOnKeyListener(this::onBackKey);
    }

    public final void setupPlayerListener() {
        // Observing the fragment lifecycle lets the player view follow the fragment's lifecycle
        // events.
        getLifecycle().addObserver(playerView);
        playerView.c(new BasePlayerListener() {
            @Override
            public void onReady(@NonNull VideoPlayer youTubePlayer) {
                super.onReady(youTubePlayer);
                // Loads only while the fragment is attached and the activity is neither finishing
                // nor destroyed, since the callback can arrive after the user has left.
                if (FullScreenVideoFragment.this.isAdded() && !FullScreenVideoFragment.this.isDetached() && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    try {
                        player = youTubePlayer;
                        // Starts from 0 seconds with the id taken from the "source" argument.
                        player.loadVideo(source, 0);
                        FirebaseCrashlytics.getInstance().log("FullScreenVideoFragment: " + source);
                        if (videoCourseId != null) {
                            resolvedCourseId = AppUtils.getUtcTimestamp();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        FirebaseCrashlytics.getInstance().log("FSVFError: onInitSucc()");
                    }
                }
            }

            @Override
            public void onVideoDuration(@NonNull VideoPlayer youTubePlayer, float duration) {
                super.onVideoDuration(youTubePlayer, duration);
                videoDuration = duration;
            }

            @Override
            public void onCurrentSecond(@NonNull VideoPlayer youTubePlayer, float second) {
                super.onCurrentSecond(youTubePlayer, second);
                currentSecond = second;
            }

            @Override
            public void onStateChange(@NonNull VideoPlayer youTubePlayer, @NonNull PlayerConstants.PlayerState state) {
                handlePlayerState(state);
            }

            @Override
            public void onError(@NonNull VideoPlayer youTubePlayer, @NonNull PlayerConstants.PlayerError error) {
                super.onError(youTubePlayer, error);
                String message = error.toString();

                // Shows the error enum's text and reveals the skip button, so the user can still
                // leave after a failed load.
                ToastCompat.makeText(activity, message, Toast.LENGTH_LONG).show();
                skipLayout.setVisibility(View.VISIBLE);
                skipLayout.setAlpha(1);
                Logger3.logMessage(message);
            }

        });
    }

    public final void handlePlayerState(PlayerConstants.PlayerState state) {
        switch (state) {
            case ENDED:
                isPlaying = false;
                // Clearing the click listener stops a tap during the fade from starting a second
                // skip and navigation alongside the one below.
                skipLayout.setOnClickListener(null);
                skipLayout.animate().alpha(1)
                        .setDuration(500)
                        .withLayer()
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(@NonNull Animator animation) {
                                super.onAnimationStart(animation);
                                skipLayout.setVisibility(View.VISIBLE);
                            }
                        }).start();
                // Also set directly, so the button is visible and opaque at once, not only once
                // the animation starts.
                skipLayout.setVisibility(View.VISIBLE);
                skipLayout.setAlpha(1);
                if (activity instanceof SplashScreen) {
                    StoreRetrieveDetails.getInstance().saveCompletionBoolean("intro_video_shown", true);
                }
                AppUtils.trackEventAsync("video", new HashMap<String, Object>() {{
                    put("type", event);
                    // A finished video is always logged as 100 percent watched, whatever
                    // currentSecond holds.
                    put("skipped", "100");
                    put("videoId", source);
                }}, false);
                try {
                    if (player != null) {
                        if (isPlaying) {
                            player.pause();
                            isPlaying = false;
                        }
                        playerView.release();
                        player = null;
                    }
                } catch (Exception ignore) {
                    Logger3.logException(ignore);
                }
                FullScreenVideoFragment fragment = FullScreenVideoFragment.this;
                new Handler().postDelayed(fragment::goToNextPage2, 500);
                break;
            case PLAYING:
                isPlaying = true;
                // Hides the button only when it is fully opaque; a button still mid-fade, for
                // example at alpha 0.5, stays as it is.
                if (skipLayout.getAlpha() == 1) {
                    skipLayout.setAlpha(0);
                    skipLayout.setVisibility(View.GONE);
                }
                break;
            case PAUSED:
                isPlaying = false;
                // The alpha animation alone cannot show a GONE view, so visibility is switched on
                // when the fade starts.
                skipLayout.animate().alpha(1)
                        .setDuration(500)
                        .withLayer()
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(@NonNull Animator animation) {
                                super.onAnimationStart(animation);
                                skipLayout.setVisibility(View.VISIBLE);
                            }
                        }).start();
                break;
            default:
                // Every other state, such as buffering or cued, counts as not playing.
                isPlaying = false;
                break;
        }
    }

}
