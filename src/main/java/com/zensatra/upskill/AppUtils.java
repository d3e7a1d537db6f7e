/*
 * Static helpers that the rest of the app calls for analytics, image caching, remote settings and
 * device queries. Events go out to Facebook app events, Firebase Analytics, Yandex AppMetrica and
 * the shared CleverTap instance, and trackEventInternal can also queue an AppEvent in
 * StoreRetrieveDetails for the backend. The two image loaders work in two steps. A background task
 * builds a URL: a presigned S3 URL for type "profilePic", otherwise the URL as given. Picasso then
 * loads that URL into a Target that writes a PNG under the app data directory's "imgs" folder.
 * fetchRemoteConfig copies remote values into StoreRetrieveDetails and shared preferences, and
 * cleverTapApi must be assigned before any tracking method runs, because each of them dereferences
 * it.
 */
package com.zensatra.upskill;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest;
import com.clevertap.android.sdk.CleverTapAPI;
import com.zensatra.upskill.commonClasses.ApplicationClass;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.yandex.metrica.YandexMetrica;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import unnamed.AnalyticsTracker;
import unnamed.AppEvent;
import unnamed.BackgroundTask;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import unnamed.DatabaseVersion;
import unnamed.EventProperty;
import com.squareup.picasso.Transformation;
import unnamed.Logger3;
import unnamed.ScreenViewHitBuilder;
import unnamed.TaskRunner;

public class AppUtils {

    /**
     * Shared region for the S3 clients that downloadProfileImage and loadImageFromS3 build on
     * every call.
     */
    public final static Region awsRegion = Region.getRegion(Regions.AP_SOUTH_1);

    static {
        // Looks up the US_EAST_1 region; the result is not kept.
        Region.getRegion(Regions.US_EAST_1);
    }

    public static boolean analyticsEnabled = false;
    public static boolean crashReportingEnabled = false;
    /**
     * Never assigned in this class; every event method calls through it without a null check, so
     * it must be set before the first event is tracked, or a NullPointerException is thrown (on a
     * TaskRunner thread for the async variants).
     */
    public static CleverTapAPI cleverTapApi;

    // Picasso keeps only weak references to targets, so pending cache targets are held here.
    private static final Set<Target> pendingTargets = new HashSet<>();

    public static boolean debugFlag;

    /**
     * Sends one event to three sinks. Facebook gets a bundle with a currency and the stringified
     * properties, and the price path is taken only when price is non-null. Firebase gets only the
     * event name. CleverTap gets only the name through R. It runs synchronously;
     * trackStandardEventAsync is the queued entry point.
     */
    public static void sendFacebookStandardEvent(String eventType, Map additionalProperties, Double price) {
        AppEventsLogger logger = AppEventsLogger.newLogger(ApplicationClass.getInstance());
        Logger3.debug("Sending standard event %s to Facebook ", eventType);
        Bundle bundle = new Bundle();
        // The currency is picked per call: "INR" when StoreRetrieveDetails reports no country
        // code, otherwise "USD". It is written before the properties, so a property keyed with the
        // same constant would overwrite it.
        bundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, StoreRetrieveDetails.getInstance().hasNoCountryCode() ? "INR" : "USD");

        if (additionalProperties != null) {
            Set<String> iterator = additionalProperties.keySet();
            for (String key : iterator) {
                // Each value is turned into a string by concatenation, so an Integer 3 becomes "3"
                // and a null value becomes the text "null" rather than being dropped.
                bundle.putString(key, "" + additionalProperties.get(key));
            }
        }

        if (price == null)
            logger.logEvent(eventType, bundle);
        else
            logger.h(eventType, price, bundle);

        // Firebase receives an empty bundle here, so none of the properties or the price reach it
        // from this method.
        FirebaseAnalytics.getInstance(ApplicationClass.getInstance()).logEvent(eventType, new Bundle());


        cleverTapApi.R(eventType);
    }


    public static void playSound(int resourceId){
        try {
            // MediaPlayer.create returns null when the resource cannot be prepared; the resulting
            // NullPointerException on the next line is swallowed by the catch below, so a bad
            // resource id plays nothing and does not crash.
            MediaPlayer mp = MediaPlayer.create(ApplicationClass.getInstance(), resourceId);
            // Each player frees itself once playback ends, so callers never hold or release the
            // instance; a sound that never completes keeps its player alive.
            mp.setOnCompletionListener(Mp -> releasePlayer(Mp));
            mp.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops, resets and releases in that order; after release the MediaPlayer cannot be used
     * again, so this must be the last call on it.
     */
    public static void releasePlayer(MediaPlayer mp) {
        mp.stop();
        mp.reset();
        mp.release();
    }

    public static void shareImage(FragmentActivity fragmentActivity, File shareFile, String shareText) {
        try {
            if (shareText == null || shareText.isEmpty())
                shareText = "Download Upskill now : ";

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            //Set the type of file
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_SUBJECT, "");

            intent.putExtra(Intent.EXTRA_TEXT, shareText + " https://play.google.com/store/apps/details?id=com.zensatra.upskill");
            // Lets the app picked in the chooser read the content URI; without this grant the
            // receiver cannot open the shared image.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //Fill it with Data
            if (shareFile != null) {
                // FileProvider throws IllegalArgumentException when the file lies outside the
                // paths configured for this authority; that lands in the catch below, is logged
                // and sent to Crashlytics, and nothing is shared.
                Uri uri = FileProvider.getUriForFile(fragmentActivity.getApplicationContext(), "com.zensatra.upskill.fileprovider", shareFile);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
            }
            fragmentActivity.startActivity(Intent.createChooser(intent, "Share using"));
        } catch (Exception e) {
            Logger3.error(e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Sends one event to Firebase, with every value converted to a string, and to CleverTap, with
     * the original typed map. Facebook and Yandex are not called from this path, and param must be
     * non-null because its key set is read directly.
     */
    public static void logAnalyticsEvent(String name, Map<String, Object> param) {
        Bundle bundle = new Bundle();
        Iterator<String> iterator = param.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            bundle.putString(key, "" + param.get(key));
        }
        FirebaseAnalytics.getInstance(ApplicationClass.getInstance()).logEvent(name, bundle);

        cleverTapApi.pushEvent(name, param);
    }


    /**
     * Sends a screen view for the named screen to the analytics tracker; failures are logged.
     */
    public static void logScreenView(String screenName) {
        try {
            AnalyticsTracker tracker = ApplicationClass.getInstance().getTracker();
            tracker.setScreenName(screenName);
            // The screen name travels on the tracker state set just before, so it must be set
            // before send; the hit built here carries no name of its own.
            tracker.send(new ScreenViewHitBuilder().build());
        } catch (Exception exception) {
            Logger3.error(exception);
        }
    }

    public static void logErrorMessage(String message) {
        // Any failure, including a null tracker from ApplicationClass, is logged and swallowed, so
        // callers never see an exception from error reporting.
        try {
            ApplicationClass.getInstance().getTracker().g(message);
        } catch (Exception exception) {
            Logger3.error(exception);
        }
    }


    /**
     * Deletes depth-first: for a/b/c.txt it removes c.txt, then b, then a. Children must go first
     * because File.delete fails on a directory that is not empty. Return values are ignored, so a
     * file that cannot be deleted is left silently and its parent delete then also fails.
     */
    public static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] fileList = file.listFiles();
            for (File child : fileList) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    public static void deleteCachedProfileImage() {
        // Path is <dataDir>/imgs/<userId>.png; a missing file is a no-op.
        File file = new File(ApplicationClass.getInstance().getApplicationInfo().dataDir + "/imgs/" +
                UserManager.getInstance().getUserId() + ".png");
        if (file.exists()) file.delete();
    }

    /**
     * Synchronous fan-out with two branches. With no fields, Facebook, Firebase (empty bundle) and
     * Yandex get the bare name and CleverTap gets it through R. With fields, the bundle goes to
     * Facebook and Firebase, and CleverTap gets a pushEvent unless the bundle carries a
     * "CleverTap" flag of false. Yandex is not called on that branch.
     */
    public static void trackEvent(String eventName, final Bundle eventFields) {
        AppEventsLogger logger = AppEventsLogger.newLogger(ApplicationClass.getInstance());
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(ApplicationClass.getInstance());
        boolean shouldSendToClevertap = true;
        if (eventFields == null) {
            logger.logEvent(eventName);
            mFirebaseAnalytics.logEvent(eventName, new Bundle());
            YandexMetrica.reportEvent(eventName);
        } else {
            // If present, the "CleverTap" entry must hold a Boolean or the cast throws
            // ClassCastException. For example, CleverTap=false skips the push. The flag stays in
            // the bundle, so Facebook and Firebase also receive it as a parameter.
            Boolean shouldSendVal = (Boolean) eventFields.get("CleverTap");
            if (shouldSendVal != null) shouldSendToClevertap = shouldSendVal;
            logger.logEvent(eventName, eventFields);
            mFirebaseAnalytics.logEvent(eventName, eventFields);
            if (shouldSendToClevertap) {
                Logger3.debug("Sending event %s to Clevertap ", eventName);
                // CleverTap takes a Map, so the bundle is copied with bundleToMap, keeping the
                // values' original types.
                cleverTapApi.pushEvent(eventName, bundleToMap(eventFields));
            }
        }

        // Separate from the branch above; R is reached only for events tracked without fields.
        if (eventFields == null) {
            cleverTapApi.R(eventName);
        }
    }

    public static void trackEventAsync(String eventName, final Map<String, Object> specificEventFields, Boolean shouldTrackAtBackend) {
        try {
            // Only a failure to submit the task is caught here; exceptions thrown inside
            // trackEventInternal happen later on the runner and are not caught here.
            // shouldTrackAtBackend must be non-null because it is unboxed there.
            TaskRunner.get().execute(() -> trackEventInternal(eventName, specificEventFields, shouldTrackAtBackend));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void trackStandardEventAsync(String eventName, Double convAmountCurrencyNF, Map<String, Object> specificEventFields) {
        try {
            // Note the argument order: the amount is passed last to sendFacebookStandardEvent, and
            // it selects the price path only when non-null.
            TaskRunner.get().execute(() -> sendFacebookStandardEvent(eventName, specificEventFields, convAmountCurrencyNF));
        } catch (Exception e) {
            e.printStackTrace();
            Logger3.error(e);
            Logger3.debug("FB STANDARD EVENT FAIL");
        }
    }

    /**
     * Runs the same client-side fan-out as trackEvent, but from a Map, and also builds an AppEvent
     * for the backend. Name, UTC timestamp and session id are always set; properties are set only
     * when fields exist. The backend event is queued and synced only when shouldTrackAtBackend is
     * true.
     */
    public static void trackEventInternal(String eventName, Map specificEventFields, Boolean shouldTrackAtBackend) {
        AppEventsLogger logger = AppEventsLogger.newLogger(ApplicationClass.getInstance());

        //For backend
        AppEvent clevProEvent = new AppEvent();
        clevProEvent.setName(eventName);
        clevProEvent.setTimestamp(getUtcTimestamp());
        clevProEvent.setSessionId(SessionTracker.getInstance().getSessionId());
        boolean shouldSendToClevertap = true;
        // The field-less branch sends the name alone to every sink, including CleverTap through R,
        // and leaves the AppEvent without properties.
        if (specificEventFields == null) {
            logger.logEvent(eventName);
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(ApplicationClass.getInstance());
            mFirebaseAnalytics.logEvent(eventName, new Bundle());
            YandexMetrica.reportEvent(eventName);
            cleverTapApi.R(eventName);

        } else {
            // Same rule as trackEvent: a "CleverTap" value must be a Boolean if present, and false
            // suppresses only the CleverTap push. The flag itself is still sent everywhere else
            // and stored as a backend property.
            Boolean shouldSendVal = (Boolean) specificEventFields.get("CleverTap");
            if (shouldSendVal != null) shouldSendToClevertap = shouldSendVal;
            Bundle params = new Bundle();
            // One property object per key/value pair
            List<EventProperty> props = new ArrayList<>();
            Set<String> iterator = specificEventFields.keySet();
            for (String key : iterator) {
                // Example: {score: 5, CleverTap: false} yields params score="5" and
                // CleverTap="false", plus two EventProperty objects with the same string pairs, in
                // key-set order.
                String value = "" + specificEventFields.get(key);
                params.putString(key, value);
                EventProperty prop = new EventProperty();
                prop.setKey(key);
                prop.setValue(value);
                props.add(prop);
            }

            //For local analytics
            logger.logEvent(eventName, params);
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(ApplicationClass.getInstance());
            mFirebaseAnalytics.logEvent(eventName, params);

            //For backend
            clevProEvent.setProperties(props);

            // Yandex gets the original map with typed values, while Facebook and Firebase get the
            // stringified params.
            YandexMetrica.reportEvent(eventName, specificEventFields);

            if (shouldSendToClevertap) {
                Logger3.debug("Sending event %s to Clevertap ", eventName);
                cleverTapApi.pushEvent(eventName, specificEventFields);
            }
        }


        // Auto-unboxing: a null Boolean here throws NullPointerException inside the background
        // task.
        if (shouldTrackAtBackend) {
            // The event is appended to the shared events list before the sync is requested, so the
            // sync call sees it; the false argument is passed as is to syncToServer.
            StoreRetrieveDetails.getInstance().events.add(clevProEvent);
            StoreRetrieveDetails.getInstance().syncToServer(StoreRetrieveDetails.modelType.events, false);
        }


    }

    /**
     * Shallow copy of every top-level entry: nested bundles and objects are shared, not cloned. A
     * null bundle throws NullPointerException, which is why trackEvent calls it only on its
     * non-null branch.
     */
    public static Map<String, Object> bundleToMap(Bundle extras) {
        Map<String, Object> map = new HashMap<String, Object>();

        Set<String> ks = extras.keySet();
        Iterator<String> iterator = ks.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            map.put(key, extras.get(key));
        }
        return map;
    }


    public static void downloadProfileImage(String imageUrl, final String imageType) {

        ClientConfiguration clientConfiguration = new ClientConfiguration();
        clientConfiguration.setSignerOverride("AWSS3V4SignerType");
        // The client is built on the calling thread from UserManager's credentials provider, so
        // those credentials must already be set up; it is then captured by the background task.
        AmazonS3 cacheS3Client = new AmazonS3Client(UserManager.getInstance().credentialsProvider, AppUtils.awsRegion);
        cacheS3Client.setS3ClientOptions(S3ClientOptions.builder().setAccelerateModeEnabled(true).build());

        TaskRunner.get().configured(200).execute(new BackgroundTask<URL>() {

            @Override
            public URL doInBackground() {
                URL m = null;
                try {
                    // For "profilePic" the S3 object key is the URL with the bucket prefix
                    // removed, so ".../enguruapp-storage/users/a.png" becomes key "users/a.png",
                    // and a time-limited presigned URL is generated. Any other type uses imageUrl
                    // as is. Errors, such as a malformed URL, are logged and leave m null.
                    if (imageType.equalsIgnoreCase("profilePic")) {
                        GeneratePresignedUrlRequest downloadImg = new GeneratePresignedUrlRequest("enguruapp-storage",
                                imageUrl.replace("https://s3.amazonaws.com/enguruapp-storage/", ""));
                        Logger3.debug("dwnldURL: " + imageUrl.replace("https://s3.amazonaws.com/enguruapp-storage/", "")
                                + " type: " + imageType);
                        m = cacheS3Client.generatePresignedUrl(downloadImg);
                    } else {
                        m = new URL(imageUrl);
                    }
                } catch (Exception e) {
                    Logger3.error(e);
                    e.printStackTrace();
                }
                return m;
            }

            @Override
            public void onPostExecute(URL url) {
                try {
                    // The cache file is named after imageType, so the type "guru_logo" used by
                    // fetchRemoteConfig lands at <dataDir>/imgs/guru_logo.png.
                    File file = new File(ApplicationClass.getInstance().getApplicationInfo().dataDir + "/imgs/"
                            + imageType + ".png");
                    // With no usable URL, any old cached copy is removed so a stale image does not
                    // stay on disk.
                    if (url == null || url.getPath().equalsIgnoreCase("")) {
                        try {
                            if (file.exists()) {
                                file.delete();
                            }
                        } catch (Exception e) {
                            Logger3.error(e);
                        }
                    }
                    Target target = new Target() {
                        @Override
                        public void onBitmapFailed(Exception e, Drawable placeHolder) {
                            // Leaving the set on failure lets the target be collected; the old
                            // file was already removed in onPrepareLoad.
                            pendingTargets.remove(this);
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolder) {
                            // Picasso calls this before the load starts, so the previous cached
                            // file is removed before the new one is written.
                            File file = new File(ApplicationClass.getInstance().getApplicationInfo().dataDir + "/imgs/"
                                    + imageType + ".png");
                            try {
                                if (file.exists()) {
                                    file.delete();
                                }
                            } catch (Exception e) {
                                Logger3.error(e);
                            }
                        }

                        @Override
                        public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                            // Removed first so the target is released even if writing the file
                            // throws below.
                            pendingTargets.remove(this);
                            final File dirFile = new File(ApplicationClass.getInstance().getApplicationInfo().dataDir
                                    + "/imgs");

                            try {
                                if (!dirFile.exists()) {
                                    dirFile.mkdirs();
                                }
                                // The old file is deleted first so createNewFile can succeed; if
                                // the delete fails, createNewFile returns false and nothing is
                                // written.
                                if (file.exists()) {
                                    file.delete();
                                }
                                if (file.createNewFile()) {
                                    try (FileOutputStream out = new FileOutputStream(file)) {
                                        // PNG is lossless, so the quality argument has no effect
                                        // on the output. try-with-resources closes the stream even
                                        // when compress or flush throws.
                                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                                        out.flush();
                                    }
                                }
                            } catch (Exception e) {
                                Logger3.error(e);
                            }
                        }

                    };

                    // Added before into() because Picasso holds targets only weakly; without this
                    // strong reference the target could be collected before the bitmap arrives.
                    pendingTargets.add(target);
                    Picasso.get().load(String.valueOf(url)).into(target);
                } catch (Exception e) {
                    Logger3.error(e);
                }
            }
        });
    }

    /**
     * Same URL step as downloadProfileImage, then two separate Picasso loads on the result. The
     * first caches a copy at <dataDir>/imgs/<imageName>.png, but only when imageName is non-empty.
     * The second always displays the image in imageView, cropped to a rounded square. A
     * placeholderDrawable of 0 means no placeholder is used.
     */
    public static void loadImageFromS3(String imageUrl, final String imageType,
                                       ImageView imageView, final FragmentActivity context,
                                       final String imageName, final int placeholderDrawable
    ) {


        ClientConfiguration clientConfiguration = new ClientConfiguration();
        clientConfiguration.setSignerOverride("AWSS3V4SignerType");
        AmazonS3 cacheS3Client = new AmazonS3Client(UserManager.getInstance().credentialsProvider, AppUtils.awsRegion);
        cacheS3Client.setS3ClientOptions(S3ClientOptions.builder().setAccelerateModeEnabled(true).build());

        TaskRunner.get().configured(200).execute(new BackgroundTask<URL>() {

            @Override
            public URL doInBackground() {
                URL m = null;
                try {
                    if (imageType.equalsIgnoreCase("profilePic")) {
                        GeneratePresignedUrlRequest downloadImg = new GeneratePresignedUrlRequest("enguruapp-storage",
                                imageUrl.replace("https://s3.amazonaws.com/enguruapp-storage/", ""));
                        Logger3.debug("dwnldURL: " + imageUrl.replace("https://s3.amazonaws.com/enguruapp-storage/", "")
                                + " type: " + imageType);
                        m = cacheS3Client.generatePresignedUrl(downloadImg);
                    } else {
                        m = new URL(imageUrl);
                    }
                } catch (Exception e) {
                    Logger3.error(e);
                    e.printStackTrace();
                }
                return m;
            }

            @Override
            public void onPostExecute(URL url) {
                try {
                    if (!TextUtils.isEmpty(imageName)) {
                        final File file = new File(ApplicationClass.getInstance().getApplicationInfo().dataDir + "/imgs/"
                                + imageName + ".png");
                        if (url == null || url.getPath().equalsIgnoreCase("")) {
                            try {
                                if (file.exists()) {
                                    file.delete();
                                }
                            } catch (Exception e) {
                                Logger3.error(e);
                            }
                        }

                        Target target = new Target() {
                            @Override
                            public void onBitmapFailed(Exception e, Drawable placeHolder) {
                                pendingTargets.remove(this);
                                // On a failed cache load with a placeholder set, the placeholder
                                // is drawn straight into imageView with the same size and rounding
                                // as the main display request.
                                if (placeholderDrawable != 0) {
                                    DisplayMetrics metrics = new DisplayMetrics();
                                    context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                                    // The side and corner radius are both 23.7% of screen width,
                                    // cut to int: 1080 px gives 1080 * 23.7 / 100 = 255.96, so
                                    // 255.
                                    Transformation transform = new RoundedTransformationBuilder().borderColor(-1)
                                            .borderWidth(0.0f)
                                            .cornerRadius((int) (metrics.widthPixels * 23.7f / 100.0f)).oval(false)
                                            .build();
                                    Picasso
                                            .get()
                                            .load(placeholderDrawable)
                                            .resize((int) (metrics.widthPixels * 23.7f / 100.0f),
                                                    (int) (metrics.widthPixels * 23.7f / 100.0f))
                                            .transform(transform)
                                            .into(imageView);
                                }
                            }

                            @Override
                            public void onPrepareLoad(Drawable placeHolder) {
                                File file = new File(ApplicationClass.getInstance().getApplicationInfo().dataDir + "/imgs/"
                                        + imageName + ".png");
                                try {
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                } catch (Exception e) {
                                    Logger3.error(e);
                                }
                            }

                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                pendingTargets.remove(this);
                                final File dirFile = new File(ApplicationClass.getInstance().getApplicationInfo().dataDir
                                        + "/imgs");

                                try {
                                    if (!dirFile.exists()) {
                                        dirFile.mkdirs();
                                    }
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                    if (file.createNewFile()) {
                                        try (FileOutputStream out = new FileOutputStream(file)) {
                                            // PNG is lossless, so this quality of 50 is ignored,
                                            // as the 100 in downloadProfileImage is; both produce
                                            // the same PNG.
                                            bitmap.compress(Bitmap.CompressFormat.PNG, 50, out);
                                            out.flush();
                                        }
                                    }
                                } catch (Exception e) {
                                    Logger3.error(e);
                                }
                            }

                        };
                        // Held strongly for the same reason as in downloadProfileImage, until
                        // onBitmapLoaded or onBitmapFailed removes it.
                        pendingTargets.add(target);
                        // With a placeholder, Picasso passes it to the target as both the loading
                        // and the error drawable; without one, those callbacks get no drawable.
                        if (placeholderDrawable != 0) {
                            Picasso.get()
                                    .load(String.valueOf(url))
                                    .placeholder(placeholderDrawable)
                                    .error(placeholderDrawable)
                                    .into(target);
                        } else {
                            Picasso.get()
                                    .load(String.valueOf(url))
                                    .into(target);
                        }

                    }


                    // This display load runs whether or not caching ran, and it uses the
                    // activity's window manager, so the activity must still have a window when the
                    // task finishes.
                    DisplayMetrics metrics = new DisplayMetrics();
                    context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    Transformation transform = new RoundedTransformationBuilder().borderColor(-1)
                            .borderWidth(0.0f)
                            .cornerRadius((int) (metrics.widthPixels * 23.7f / 100.0f)).oval(false)
                            .build();
                    RequestCreator request = Picasso
                            .get()
                            .load(String.valueOf(url))
                            .resize((int) (metrics.widthPixels * 23.7f / 100.0f),
                                    (int) (metrics.widthPixels * 23.7f / 100.0f))
                            .transform(transform);
                    // Applied to the same RequestCreator before into(), so it affects this request
                    // only.
                    if (placeholderDrawable != 0) request.placeholder(placeholderDrawable);
                    request.into(imageView);

                } catch (Exception e) {
                    Logger3.error(e);
                }
            }
        });
    }

    public static String getAppVersion() {

        PackageManager manager = ApplicationClass.getInstance().getPackageManager();
        // Fallbacks are returned only when the package lookup fails.
        int versionCode = 600000007;
        String versionName = "0.0.0.7";
        try {
            PackageInfo info = manager.getPackageInfo(
                    ApplicationClass.getInstance().getPackageName(), 0);
            versionName = info.versionName;
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Result format is "code(name)": versionCode 42 and versionName "1.2.3" give "42(1.2.3)".
        return (((versionCode) + "(" + versionName) + ")");
    }

    public static ActivityManager.MemoryInfo getMemoryInfo() {
        ActivityManager activityManager = (ActivityManager) ApplicationClass.getInstance().getSystemService(Activity.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // Without the service, the MemoryInfo is returned with its default field values, zeros and
        // false, rather than null.
        if (activityManager != null) activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }

    /**
     * Produces a "yyyy-MM-dd HH:mm:ss" string in UTC. A new formatter is made per call because
     * SimpleDateFormat is not thread-safe, and trackEventInternal calls this from TaskRunner
     * threads.
     */
    public static String getUtcTimestamp() {
        SimpleDateFormat dateFormatter =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        dateFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormatter.format(new Date());
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(ApplicationClass.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the maker: manufacturer "Maker" with model "Maker X1" returns "Maker
        // X1", while model "X1" returns "Maker X1" too. The check is case-sensitive, so "maker X1"
        // returns "Maker maker X1".
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + " " + model;
        }
    }

    /**
     * Returns a map with "NETWORK" and, in most cases, "SPEED". Offline gives OFFLINE and "0".
     * Wi-Fi gives WIFI and the link speed, which WifiInfo reports in Mbps. Mobile gives a
     * generation label and "0". Any other connected type, such as Ethernet, returns an empty map.
     */
    public static HashMap<String, String> getNetworkInfo() {
        HashMap<String, String> networkInformatio = new HashMap<>();
        NetworkInfo info = null;

        ConnectivityManager cm =
                (ConnectivityManager) ApplicationClass.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) { //not connected to the internet
            networkInformatio.put("NETWORK", "OFFLINE");
            networkInformatio.put("SPEED", "0");
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            networkInformatio.put("NETWORK", "WIFI");
            WifiManager wm = (WifiManager) ApplicationClass.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // SPEED is left out entirely when the Wi-Fi service or its connection info is
            // unavailable.
            if (wm != null && wm.getConnectionInfo() != null)
                networkInformatio.put("SPEED", String.valueOf(wm.getConnectionInfo().getLinkSpeed()));
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            // Subtypes are grouped by generation; LTE alone maps to 4G, and any subtype not
            // listed, including newer ones, falls to the plain "MOBILE DATA" label.
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    networkInformatio.put("NETWORK", "MOBILE DATA-2G");
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    networkInformatio.put("NETWORK", "MOBILE DATA-3G");
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    networkInformatio.put("NETWORK", "MOBILE DATA-4G");
                    break;
                default:
                    networkInformatio.put("NETWORK", "MOBILE DATA");
            }
            networkInformatio.put("SPEED", "0");
        }
        return networkInformatio;
    }

    /**
     * Does nothing offline. Otherwise a background task applies default settings through t, starts
     * the Task returned by h, and on success calls f and reads each key through m. onPostExecute
     * is empty, so results arrive only later, through the completion listener.
     */
    public static void fetchRemoteConfig(FragmentActivity activity) {
        WeakReference<FragmentActivity> weakReference = new WeakReference<FragmentActivity>(activity);
        final FragmentActivity currentActivity = weakReference.get();
        if (isNetworkConnected()) {
            TaskRunner.get().configured(200).execute(new BackgroundTask<Void>() {
                @Override
                public Void doInBackground() {
                    try {
                        final FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
                        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                                .build();
                        mFirebaseRemoteConfig.t(configSettings);
                        // Preferences come from the activity captured when the method was called,
                        // so that activity is used as the Context for "databaseSharedPref".
                        final SharedPreferences sharedPref = currentActivity.getSharedPreferences(
                                "databaseSharedPref", Context.MODE_PRIVATE);
                        final SharedPreferences.Editor dbversionEditor = sharedPref.edit();
                        final StoreRetrieveDetails storeRetriveDetails = StoreRetrieveDetails.getInstance();
                        try {
                            Task<?> fetchTask = mFirebaseRemoteConfig.h();
                            fetchTask.addOnCompleteListener(task -> {
                                if (task.isSuccessful()) {
                                    mFirebaseRemoteConfig.f();
                                    try {
                                        // An empty value falls back to DatabaseVersion.DEFAULT,
                                        // and "12" stores 12. A non-numeric value throws
                                        // NumberFormatException, which is caught, so
                                        // NewVersionDatabase keeps its previous value.
                                        storeRetriveDetails.setInt("NewVersionDatabase", !mFirebaseRemoteConfig.m("database_version")
                                                .equals("") ? Integer.parseInt(mFirebaseRemoteConfig.m("database_version")) : DatabaseVersion.DEFAULT);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        // Each key sits in its own try block, so one bad value
                                        // does not stop the later keys. Each apply queues its
                                        // writes to disk without blocking.
                                        dbversionEditor.putString("NewVersionApp", mFirebaseRemoteConfig.m("app_version_general"));
                                        dbversionEditor.apply();
                                    } catch (Exception e) {
                                        Logger3.error(e);
                                    }

                                    try {
                                        dbversionEditor.putString("content_for_notification", mFirebaseRemoteConfig.m("content_for_notification"));
                                        dbversionEditor.apply();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    try {
                                        String logo_url = mFirebaseRemoteConfig.m("guru_logo");
                                        // The logo is fetched only when the URL differs from the
                                        // stored one. The new URL is stored first, then
                                        // downloadProfileImage caches it under the "guru_logo"
                                        // file name.
                                        if (!storeRetriveDetails.getString("guru_logo").equalsIgnoreCase(logo_url)) {
                                            storeRetriveDetails.setString("guru_logo", logo_url);
                                            AppUtils.downloadProfileImage(logo_url, "guru_logo");
                                        }
                                    } catch (Exception e) {
                                        Logger3.error(e);
                                    }

                                    try {
                                        storeRetriveDetails.setConfigString("helpline_number_live", mFirebaseRemoteConfig.m("helpline_number_live"));
                                    } catch (Exception e) {
                                        Logger3.error(e);
                                    }

                                    try {
                                        // The value read from "show_upskill" is stored under
                                        // "show_cambridge_certificate". parseBoolean returns true
                                        // only for "true" in any letter case, so an empty or other
                                        // value stores false.
                                        String showCambridge = mFirebaseRemoteConfig.m("show_upskill");
                                        storeRetriveDetails.setBoolean("show_cambridge_certificate", Boolean.parseBoolean(showCambridge));
                                        Logger3.debug("Show Cambridge layout: %s", showCambridge);
                                    } catch (Exception e) {
                                        Logger3.error(e);
                                    }

                                    try {
                                        storeRetriveDetails.setConfigString("speaking_video", mFirebaseRemoteConfig.m("speaking_video"));
                                    } catch (Exception e) {
                                        Logger3.error(e);
                                    }

                                    try {
                                        storeRetriveDetails.setConfigString("listening_video", mFirebaseRemoteConfig.m("listening_video"));
                                    } catch (Exception e) {
                                        Logger3.error(e);
                                    }

                                    try {
                                        storeRetriveDetails.setConfigString("reading_video", mFirebaseRemoteConfig.m("reading_video"));
                                    } catch (Exception e) {
                                        Logger3.error(e);
                                    }

                                    try {
                                        storeRetriveDetails.setConfigString("writing_video", mFirebaseRemoteConfig.m("writing_video"));
                                    } catch (Exception e) {
                                        Logger3.error(e);
                                    }

                                    try {
                                        storeRetriveDetails.setConfigString("learn_more_video", mFirebaseRemoteConfig.m("learn_more_video"));
                                    } catch (Exception e) {
                                        Logger3.error(e);
                                    }

                                    try {
                                        storeRetriveDetails.setBoolean("disable_screenshot", Boolean.parseBoolean(mFirebaseRemoteConfig.m("disable_screenshot")));
                                    } catch (Exception e) {
                                        Logger3.error(e);
                                    }

                                    try {
                                        storeRetriveDetails.setConfigString("upskill_first_lang", mFirebaseRemoteConfig.m("upskill_first_lang"));
                                    } catch (Exception e) {
                                        Logger3.error(e);
                                    }

                                    try {
                                        storeRetriveDetails.setConfigString("upskill_intro_video", mFirebaseRemoteConfig.m("upskill_intro_video"));
                                    } catch (Exception e) {
                                        Logger3.error(e);
                                    }


                                    try {
                                        Boolean seltevexFlag = Boolean.parseBoolean(mFirebaseRemoteConfig.m("enable_seltevex"));
                                        storeRetriveDetails.setBoolean("enable_seltevex", seltevexFlag);
                                    } catch (Exception e) {
                                        Logger3.error(e);
                                    }

                                }
                            });
                        } catch (Exception e) {
                            Logger3.error(e);
                        }
                    } catch (Exception e) {
                        Logger3.error(e);
                    }
                    return null;
                }

                @Override
                public void onPostExecute(Void aVoid) {
                }
            });
        }
    }


    /**
     * Falls back to "---" unless the id has more than three characters: "12345" gives "345", while
     * "123" gives "---".
     */
    public static String getLastThreeIdChars() {
        String lastThreeIdChars = "---";
        String userIDString = UserManager.getInstance().getUserId();
        if (userIDString != null && !userIDString.isEmpty() && userIDString.length() > 3)
            lastThreeIdChars = userIDString.substring(userIDString.length() - 3);
        return lastThreeIdChars;
    }


    public static long parseDateToMillis(String date) {

        // The formatter keeps the device's default time zone, so the string is read as local time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Date timeInDate = null;
        long millis = 0;
        try {
            // An empty string returns 0 straight away, and an unparseable one also ends at 0
            // through the null check below. A null date throws NullPointerException, because
            // equals is called on it.
            if (date.equals(""))
                return 0;
            timeInDate = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (timeInDate != null) {
            millis = timeInDate.getTime();
        }
        return millis;
    }

    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            //Find the currently focused view, so we can grab the correct window token from it.
            View view = activity.getCurrentFocus();
            //If no view currently has focus, create a new one, just so we can grab a window token from it
            if (view == null) {
                // A fresh View has no window token, so the hide request then carries a null token.
                // Any exception in this method is silently ignored.
                view = new View(activity);
            }
            if (imm != null)
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception exception) {

        }
    }

    public static boolean isPackageInstalled(String packagename) {
        PackageManager pm = ApplicationClass.getInstance().getPackageManager();
        // A package counts as installed only if it has a launch intent, so installed packages
        // without a launcher entry return false.
        Intent appStartIntent = pm.getLaunchIntentForPackage(packagename);
        if (appStartIntent != null) {
            return true;
        }
        return false;
    }

    public static boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) ApplicationClass.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (cm != null) networkInfo = cm.getActiveNetworkInfo();
        // True only when an active network exists and reports connected; a missing
        // ConnectivityManager counts as offline. fetchRemoteConfig uses this as its gate.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean isSuccessStatus(String status) {
        // Case-insensitive, so "SUCCESS" and "Success" pass; null returns false.
        return status != null && status.equalsIgnoreCase("success");
    }

    public static boolean isValidEmail(CharSequence target) {
        return (!TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches());
    }

    public static boolean isValidPhoneNumber(CharSequence target) {
        // Needs both the platform phone pattern and exactly 10 characters after trimming:
        // "9876543210" passes, while "98765 43210" has 11 and fails.
        return (!TextUtils.isEmpty(target) && android.util.Patterns.PHONE.matcher(target).matches() && target.toString().trim().length() == 10);
    }

    public static String getApiEndpoint() {
        // A JVM system property named "upskill.api.endpoint" overrides the built-in default when
        // it is set.
        return System.getProperty("upskill.api.endpoint", "https://api.example/Prod/");
    }

    public static String retailAppPackage = "com.kings.retailapp";
    public static String cambridgePackage = "com.edmobilelabs.cambridge";
}
