/*
 * Plays one YouTube video inside a fragment with a skip button drawn over it. newInstance stores
 * the video id as "source" and a tracking label as "event". onCreateView reads them, calls
 * initPlayer, and sizes the skip button from the screen height on each layout pass. Player
 * callbacks fade the button in when playback pauses, stops or ends, and out when it starts.
 * Skipping or finishing records a "video" event with the percentage watched, releases the player
 * and calls finishOrGoHome 500 ms later; that method either hides the video views inside
 * CambridgeProctoredTestActivity or opens HomePageActivity and finishes the host.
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
import com.zensatra.upskill.proctored.CambridgeProctoredTestActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Objects;

import me.drakeet.support.toast.ToastCompat;

public class FullScreenVideoFragment2 extends Fragment {

    /**
     * Host activity, assigned in onCreateView and null before that.
     */
    public FragmentActivity activity;
    public RelativeLayout videoLayout;
    /**
     * Kept in a field so onDestroyView can remove the same listener instance that onCreateView
     * added.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::updateSkipLayout;
    public FrameLayout skipLayout;
    /**
     * Assigned only when initialization succeeds with wasRestored false. The skip, end, back and
     * service-disconnect paths set it back to null after release.
     */
    public YouTubePlayer player;

    /**
     * Display height in pixels, read once in onCreateView. The skip button's size and margin are
     * percentages of it.
     */
    public int screenHeight;

    /**
     * Becomes true in onPause if the video was playing at that moment.
     */
    public boolean wasPlaying = false;
    /**
     * Set by onSkipClicked. onLoaded checks it, so a video that finishes loading after a skip does
     * not start playing.
     */
    public boolean skipped = false;
    /**
     * Video id taken from the "source" argument and passed to cueVideo.
     */
    public String sourceName = null;
    /**
     * Label taken from the "event" argument and sent as the tracking type. If non-null inside
     * CambridgeProctoredTestActivity, closing keeps that activity open. A value containing
     * "cambridge" also hides skill_video_youtube_layout.
     */
    public String eventName;

    public FullScreenVideoFragment2() {
        // Required empty public constructor
    }

    /**
     * param1 becomes the "source" argument (the video id) and param2 the "event" argument (the
     * tracking label).
     */
    public static FullScreenVideoFragment2 newInstance(String param1, String param2) {
        FullScreenVideoFragment2 fragment = new FullScreenVideoFragment2();
        Bundle args = new Bundle();
        args.putString("source", param1);
        args.putString("event", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_full_screen_video, container, false);
        activity = new WeakReference<>(getActivity()).get();
        AppUtils.logErrorMessage("CambridgeFullScreenVideoFragment");
        skipLayout = view.findViewById(R.id.skip_video_layout);
        ImageView skip = view.findViewById(R.id.iv_video_skip);
        videoLayout = view.findViewById(R.id.video_layout);
        // Either argument may be absent, which leaves the matching field null. A null eventName
        // makes finishOrGoHome go to the home screen.
        if (getArguments() != null) {
            if (getArguments().get("source") != null) {
                sourceName = Objects.requireNonNull(requireArguments().get("source")).toString();
            }
            if (getArguments().get("event") != null) {
                eventName = Objects.requireNonNull(requireArguments().get("event")).toString();
            }
        }
        // Player setup starts here, but its callbacks arrive later; skipLayout is already assigned
        // above, so they can use it.
        initPlayer();
        Picasso.get().load(R.drawable.video_skip).into(skip);
        skipLayout.setOnClickListener(this::onSkipClicked);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager()
            .getDefaultDisplay()
            .getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        // Runs on every global layout pass until the view is destroyed, so the sizing is reapplied
        // each time.
        videoLayout.getViewTreeObserver()
            .addOnGlobalLayoutListener(layoutListener);
        return view;
    }

    /**
     * Clearing the click listener first stops repeated taps from sending duplicate events or
     * scheduling finishOrGoHome twice.
     */
    private void onSkipClicked(View view) {
        skipLayout.setOnClickListener(null);
        AppUtils.playSound(R.raw.button);
        skipped = true;
        int percentage = 0;
        try {
            if (player != null) {
                // Gives the truncated percentage watched. Example: 45000 ms into a 180000 ms video
                // gives 0.25 * 100 = 25. With a zero duration the double is infinite or NaN, which
                // the int cast turns into Integer.MAX_VALUE or 0.
                percentage = (int) ((double) player.getCurrentTimeMillis() / player.getDurationMillis() * 100.0);
            }
        } catch (Exception e) {
            // A failed read is logged and the event reports 0 percent.
            ErrorLogger.logException(e);
        }

        if (player != null) {
            try {
                player.pause();
                player.release();
                player = null;
            } catch (Exception e2) {
                ErrorLogger.logException(e2);
            }
        }

        // Copied into a final local so the anonymous map initializer can capture it; it is sent as
        // a string such as "25".
        final int skippedPercentage = percentage;
        AppUtils.trackEventAsync("video", new HashMap<String, Object>() {
            {
                put("type", eventName);
                put("skipped", String.valueOf(skippedPercentage));
            }
        }, Boolean.FALSE);
        // The Handler binds to the calling thread's looper, here the UI thread of the click, so
        // finishOrGoHome runs there 500 ms later.
        new Handler().postDelayed(() -> finishOrGoHome(), 500L);
    }

    /**
     * Inside CambridgeProctoredTestActivity with a label, hides the skip and video layouts and
     * removes the fragment in R.id.video_layout. Any other host, or a null label, starts
     * HomePageActivity and finishes the host.
     */
    public final void finishOrGoHome() {
        if (activity != null && activity instanceof CambridgeProctoredTestActivity && eventName != null) {
            // Searches the activity's fragment manager, not the child manager; a null result skips
            // the removal below.
            Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.video_layout);
            skipLayout.setVisibility(View.GONE);
            videoLayout.setVisibility(View.GONE);
            if (eventName.contains("cambridge")) {
                activity.findViewById(R.id.skill_video_youtube_layout).setVisibility(View.GONE);
            }
            if (fragment != null) {
                try {
                    activity.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                // Both steps share one try, so if startActivity throws, finish is skipped too.
                startActivity(new Intent(activity, HomePageActivity.class));
                activity.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does the same hiding as finishOrGoHome for the proctored host but has no home-screen
     * fallback. It then pauses the player if it is playing, and releases it. backAction calls it.
     */
    public final void releasePlayer() {
        if (activity != null && activity instanceof CambridgeProctoredTestActivity && eventName != null) {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.video_layout);
            skipLayout.setVisibility(View.GONE);
            videoLayout.setVisibility(View.GONE);
            if (eventName.contains("cambridge")) {
                activity.findViewById(R.id.skill_video_youtube_layout).setVisibility(View.GONE);
            }
            try {
                activity.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (player != null) {
            try {
                if (player.isPlaying()) {
                    player.pause();
                }
                player.release();
                player = null;
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Sets the skip button's bottom margin, height and width to 10, 8 and 16 percent of
     * screenHeight. Example: 2000 px gives 200, 160 and 320. The integer math multiplies before
     * dividing, so 1999 px gives 199, 159 and 319.
     */
    private void updateSkipLayout() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) skipLayout.getLayoutParams();
        params.setMargins(0, 0, 0, screenHeight * 10 / 100);
        params.height = screenHeight * 8 / 100;
        params.width = screenHeight * 16 / 100;
        skipLayout.setLayoutParams(params);
        skipLayout.invalidate();
        skipLayout.requestLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // getView is null when onCreateView produced no view; key handling is then not installed.
        if (null == getView()) {
            return;
        }
        // The root view must be focusable in touch mode and hold focus for its OnKeyListener to
        // receive the back key.
        requireView().setFocusableInTouchMode(true);
        requireView().requestFocus();
        requireView().setOnKeyListener(this::backAction);
    }

    /**
     * Acts only on the back key's ACTION_UP and consumes it by returning true; other keys and
     * actions return false. A press while the video plays only pauses it. A press while paused, or
     * with no player, calls releasePlayer.
     */
    private boolean backAction(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            if (player != null) {
                try {
                    if (player.isPlaying()) {
                        player.pause();
                    } else {
                        com.google.firebase.crashlytics.a_2.a().c("CFSVF: backAction()0");
                        releasePlayer();
                    }
                } catch (Exception e2) {
                    // A player that throws is dropped before releasePlayer is called, so
                    // releasePlayer does not touch it.
                    player = null;
                    com.google.firebase.crashlytics.a_2.a().d(e2);
                    com.google.firebase.crashlytics.a_2.a().c("FSVF: backAction()1");
                    releasePlayer();
                }
            } else {
                com.google.firebase.crashlytics.a_2.a().c("FSVF: backAction()2");
                releasePlayer();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback whenever the fragment leaves the foreground; onResume does not restart
        // it.
        if (player != null) {
            try {
                if (player.isPlaying() && !wasPlaying) {
                    wasPlaying = true;
                }
                player.pause();
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (videoLayout != null) {
            // Removes the listener added in onCreateView, so later layout passes no longer resize
            // skipLayout.
            videoLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        if (activity != null && activity.getWindow() != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        if (player != null) {
            try {
                player.release();
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        }
        super.onDestroyView();
    }

    /**
     * Adds a new YouTubePlayerSupportFragment to R.id.video_youtube_layout and initializes it; on
     * success the player cues sourceName and the listeners below drive the skip button. onError
     * calls this again to rebuild the player.
     */
    public final void initPlayer() {
        com.google.android.youtube.player.YouTubePlayerSupportFragment youTubePlayerSupportFragment = com.google.android.youtube.player.YouTubePlayerSupportFragment.newInstance();
        // commitAllowingStateLoss lets the add go through even after the state is saved, as can
        // happen with a retry from an error callback.
        getChildFragmentManager().beginTransaction().add(R.id.video_youtube_layout, youTubePlayerSupportFragment).commitAllowingStateLoss();
        try {
            youTubePlayerSupportFragment.initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener() {

                @Override
                public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult error) {
                    String errorMessage = error.toString();
                    ToastCompat.makeText(activity, errorMessage, Toast.LENGTH_LONG)
                        .show();
                    skipLayout.setVisibility(View.VISIBLE);
                    skipLayout.setAlpha(1f);
                    ErrorLogger.logError(errorMessage);
                }

                @Override
                public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                    // A restored player is left alone, so player stays unset and no listeners are
                    // attached.
                    if (!wasRestored) {
                        try {
                            player = youTubePlayer;

                            // cueVideo loads the video without playing it; onLoaded then starts
                            // playback unless the user already skipped.
                            youTubePlayer.cueVideo(sourceName);
                            com.google.firebase.crashlytics.a_2.a().c("FullScreenVideoFragment: " + sourceName);
                            youTubePlayer.setFullscreen(false);
                            youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                            youTubePlayer.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {
                                @Override
                                public void onLoading() {
                                }

                                @Override
                                public void onVideoStarted() {
                                    // Fades the skip button out over 500 ms and sets it GONE when
                                    // the fade ends.
                                    skipLayout.animate()
                                        .alpha(0f)
                                        .setDuration(500L)
                                        .withLayer()
                                        .setListener(new AnimatorListenerAdapter() {
                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                super.onAnimationEnd(animation);
                                                skipLayout.setVisibility(View.GONE);
                                            }
                                        })
                                        .start();
                                }

                                @Override
                                public void onVideoEnded() {
                                    // Removes the click listener so a tap during the fade cannot
                                    // also run the skip path and record a second event.
                                    skipLayout.setOnClickListener(null);
                                    skipLayout.animate()
                                        .alpha(1f)
                                        .setDuration(500L)
                                        .withLayer()
                                        .setListener(new AnimatorListenerAdapter() {
                                            @Override
                                            public void onAnimationStart(Animator animation) {
                                                super.onAnimationStart(animation);
                                                skipLayout.setVisibility(View.VISIBLE);
                                            }
                                        })
                                        .start();

                                    // Set at once as well as by the animator, so the button shows
                                    // before the animation starts.
                                    skipLayout.setVisibility(View.VISIBLE);
                                    skipLayout.setAlpha(1f);

                                    AppUtils.trackEventAsync("video", new HashMap<String, Object>() {
                                        {
                                            put("type", eventName);
                                            // A finished video is always recorded as 100 percent
                                            // watched.
                                            put("skipped", "100");
                                        }
                                    }, Boolean.FALSE);

                                    if (player != null) {
                                        try {
                                            player.pause();
                                            player.release();
                                            player = null;
                                        } catch (Exception e2) {
                                            ErrorLogger.logException(e2);
                                        }
                                    }

                                    Handler handler = new Handler();
                                    handler.postDelayed(() -> finishOrGoHome(), 500L);
                                }

                                @Override
                                public void onAdStarted() {
                                }

                                @Override
                                public void onError(YouTubePlayer.ErrorReason errorReason) {
                                    try {
                                        ToastCompat.makeText(activity, getString(R.string.error_playing_video), Toast.LENGTH_SHORT)
                                            .show();
                                    } catch (Exception e) {
                                        ErrorLogger.logException(e);
                                    }

                                    skipLayout.setVisibility(View.VISIBLE);
                                    // Only an unexpected service disconnection rebuilds the
                                    // player: the old player is released, its fragment removed,
                                    // and initPlayer adds a new one that cues sourceName again.
                                    // Other errors only show the toast and the skip button.
                                    if (errorReason.name().equals("UNEXPECTED_SERVICE_DISCONNECTION")) {
                                        if (player != null) {
                                            try {
                                                player.release();
                                            } catch (Exception e2) {
                                                ErrorLogger.logException(e2);
                                            }
                                            player = null;
                                        }
                                        getChildFragmentManager().beginTransaction().remove(youTubePlayerSupportFragment).commitAllowingStateLoss();
                                        initPlayer();
                                        com.google.firebase.crashlytics.a_2.a().c("FullscreenVideoFragment: onError" + errorReason.name());
                                    }
                                }

                                @Override
                                public void onLoaded(String s) {
                                    // A load that completes after a skip does not restart
                                    // playback.
                                    if (!skipped) {
                                        try {
                                            player.play();
                                        } catch (Exception e) {
                                            ErrorLogger.logException(e);
                                        }
                                    }
                                }
                            });
                            youTubePlayer.setPlaybackEventListener(new YouTubePlayer.PlaybackEventListener() {
                                @Override
                                public void onBuffering(boolean b) {
                                }

                                @Override
                                public void onPaused() {
                                    // Pausing and stopping both fade the skip button back in over
                                    // 500 ms so the user can leave.
                                    skipLayout.animate()
                                        .alpha(1f)
                                        .setDuration(500L)
                                        .withLayer()
                                        .setListener(new AnimatorListenerAdapter() {
                                            @Override
                                            public void onAnimationStart(Animator animation) {
                                                super.onAnimationStart(animation);
                                                skipLayout.setVisibility(View.VISIBLE);
                                            }
                                        })
                                        .start();
                                }

                                @Override
                                public void onStopped() {
                                    skipLayout.animate()
                                        .alpha(1f)
                                        .setDuration(500L)
                                        .withLayer()
                                        .setListener(new AnimatorListenerAdapter() {
                                            @Override
                                            public void onAnimationStart(Animator animation) {
                                                super.onAnimationStart(animation);
                                                skipLayout.setVisibility(View.VISIBLE);
                                            }
                                        })
                                        .start();
                                }

                                @Override
                                public void onPlaying() {
                                    // Hides the button at once only when it is fully opaque. A
                                    // fade already under way is left to its animator.
                                    if (skipLayout.getAlpha() == 1f) {
                                        skipLayout.setAlpha(0f);
                                        skipLayout.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void onSeekTo(int i) {
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            com.google.firebase.crashlytics.a_2.a().d(e);
                            com.google.firebase.crashlytics.a_2.a().c("CFSVFError: onInitSucc()");
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            com.google.firebase.crashlytics.a_2.a().d(e);
            com.google.firebase.crashlytics.a_2.a().c("FSVFError: initYT()");
        }
    }
}
