package com.zensatra.upskill;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import stub.server.StubServer;

/**
 * Starts the app as a launcher would: the stand-in server on a loopback port, the endpoint
 * setting pointed at it, and the activity that the manifest names for MAIN/LAUNCHER.
 */
public final class AppStart {
    public static StubServer server;
    public static File dataDir;

    public static StubServer startServer() throws Exception {
        if (server == null) {
            dataDir = new File(System.getProperty("java.io.tmpdir"), "upskill-stub-" + ProcessHandle.current().pid());
            server = new StubServer(dataDir);
            server.start(0);
            System.setProperty("upskill.api.endpoint", server.url());
        }
        return server;
    }

    public static Intent launcherIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(ApplicationProvider.getApplicationContext().getPackageName());
        List<ResolveInfo> found = ApplicationProvider.getApplicationContext().getPackageManager().queryIntentActivities(intent, 0);
        intent.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        return intent;
    }

    /**
     * A user who signed in before with a complete profile, stored as the app stores one: with the
     * id that the server gave at sign-in, so the start runs no anonymous login.
     */
    public static void signIn() throws Exception {
        startServer();
        java.net.HttpURLConnection login = (java.net.HttpURLConnection) new java.net.URL(server.url() + "login").openConnection();
        login.setRequestMethod("POST");
        login.setDoOutput(true);
        login.getOutputStream().write("{\"name\":\"Asha\",\"loggedIn\":true}".getBytes("UTF-8"));
        String reply = new String(login.getInputStream().readAllBytes(), "UTF-8");
        String userId = new org.json.JSONObject(reply).getJSONObject("profile").getString("userId");
        ApplicationProvider.getApplicationContext().getSharedPreferences("userDetails", android.content.Context.MODE_PRIVATE)
                .edit().putString("userId", userId).commit();
        StoreRetrieveDetails store = StoreRetrieveDetails.getInstance();
        unnamed.UserModel user = store.getUserModel();
        user.setLoggedIn(true);
        user.setName("Asha");
        user.setGender("female");
        store.setUserModel(user);
        store.setDateOfBirth("01-01-2000");
    }

    @SuppressWarnings("unchecked")
    public static Activity launch() throws Exception {
        startServer();
        // A device creates the manifest's content providers at start; Robolectric only when first
        // asked for. Picasso.get() reads its context from Picasso's one.
        ApplicationProvider.getApplicationContext().getContentResolver()
                .acquireContentProviderClient("com.zensatra.upskill.com.squareup.picasso");
        Intent intent = launcherIntent();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        ShadowLooper.idleMainLooper();
        // A signed-in user on a device has the stored id; here the start's anonymous login gives it.
        awaitUserId();
        // The start's Remote Config fetch stores its values on the main thread.
        await(() -> !StoreRetrieveDetails.getInstance().getDetailString("upskill_intro_video", "").isEmpty());
        return controller.get();
    }

    /**
     * The app's singletons outlive a test in Robolectric's class loader; a process would start
     * without them. Called after each test, so the next one starts as a new process would.
     */
    public static void reset() throws Exception {
        // Background work still running would post into the next test; let it end here.
        java.lang.reflect.Field runner = Class.forName("unnamed.TaskRunner").getDeclaredField("instance");
        runner.setAccessible(true);
        if (runner.get(null) != null) {
            List<java.util.concurrent.ThreadPoolExecutor> pools = new ArrayList<>();
            for (String name : new String[]{"defaultExecutor", "executors"}) {
                java.lang.reflect.Field field = runner.getType().getDeclaredField(name);
                field.setAccessible(true);
                Object pool = field.get(runner.get(null));
                if (pool instanceof android.util.SparseArray) {
                    for (int i = 0; i < ((android.util.SparseArray<?>) pool).size(); i++) {
                        pools.add((java.util.concurrent.ThreadPoolExecutor) ((android.util.SparseArray<?>) pool).valueAt(i));
                    }
                } else {
                    pools.add((java.util.concurrent.ThreadPoolExecutor) pool);
                }
            }
            long end = System.currentTimeMillis() + 10000;
            for (java.util.concurrent.ThreadPoolExecutor pool : pools) {
                while (pool.getActiveCount() > 0 && System.currentTimeMillis() < end) {
                    Thread.sleep(20);
                }
            }
        }
        String[][] singletons = {
                {"com.zensatra.upskill.StoreRetrieveDetails", "instance"},
                {"com.zensatra.upskill.UserManager", "instance"},
                {"com.zensatra.upskill.SessionTracker", "instance"},
                {"com.zensatra.upskill.repository.CambridgeRepository", "instance"},
                {"com.zensatra.upskill.repository.ZensatraDatabase", "instance"},
                {"unnamed.AppInitializer", "instance"},
                {"unnamed.DialogHelper", "instance"},
                {"unnamed.SeltevexProviewSession", "instance"},
                {"com.seltevex.android.sdk.proview.Proview", "mInstance"}};
        for (String[] singleton : singletons) {
            java.lang.reflect.Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        AppUtils.analyticsEnabled = false; // set once the events are fetched, after which none are fetched again
    }

    /** Waits for the user id of the anonymous login at start ("" until the server answers). */
    public static void awaitUserId() throws InterruptedException {
        await(() -> UserManager.getCurrentInstance() != null && !android.text.TextUtils.isEmpty(UserManager.getCurrentInstance().getUserId()));
    }

    /** Runs the main looper until the background work that posts to it has made done true. */
    public static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The texts of the visible TextViews, top to bottom. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Taps view as a user would: only when, laid out in its window (1080x1920), it is on screen with a size. */
    public static void tap(View view) {
        View root = view.getRootView();
        // a window laid out before (a dialog's) keeps its size
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        // its bounds, clipped by each parent in turn up to the window, must keep an area
        android.graphics.Rect seen = new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight());
        boolean onScreen = view.isShown() && !seen.isEmpty();
        for (View child = view; onScreen && child != root; child = (View) child.getParent()) {
            View parent = (View) child.getParent();
            seen.offset(child.getLeft() - parent.getScrollX(), child.getTop() - parent.getScrollY());
            onScreen = seen.intersect(0, 0, parent.getWidth(), parent.getHeight());
        }
        org.junit.Assert.assertTrue(view + " is not on screen with a size", onScreen);
        // a finger's touch at its centre, through the window, so a disabled or unclickable view takes no click
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, seen.exactCenterX(), seen.exactCenterY(), 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        ShadowLooper.idleMainLooper();
    }

    public static void typeOtp(SignInMobileFragment signIn, String otp) {
        signIn.binding.codeInput.setText(otp.substring(0, 1));
        signIn.binding.otpInput.setText(otp.substring(1, 2));
        signIn.binding.nameInput.setText(otp.substring(2, 3));
        signIn.binding.phoneInput.setText(otp.substring(3, 4));
    }

    /** Waits for the OTP that the server sent to this phone and types it in. */
    public static void enterOtp(SignInMobileFragment signIn, String phone) throws Exception {
        await(() -> server.lastOtp(phone) != null);
        typeOtp(signIn, server.lastOtp(phone));
    }

    /** Picks a country as a user does: taps the country code, searches the picker for it and taps its row. */
    public static void pickCountry(View countryCodePicker, String country) {
        tap(countryCodePicker.findViewById(com.hbb20.R.id.rlClickConsumer));
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) picker.findViewById(com.hbb20.R.id.editText_search)).setText(country);
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        show(picker.getWindow().getDecorView(), "country-picker");
        tap(((ViewGroup) picker.findViewById(com.hbb20.R.id.recycler_countryDialog)).getChildAt(0));
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        org.junit.Assert.assertFalse(picker.isShowing());
    }

    /** Prints what the activity shows and writes a PNG of it to target/screens. */
    public static void show(Activity activity, String name) {
        show(activity.getWindow().getDecorView(), name);
    }

    /** The same for a window of its own, such as a dialog's. */
    public static void show(View root, String name) {
        System.out.println("== " + name);
        for (String text : texts(root)) {
            System.out.println("   " + text);
        }
        try {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   (picture: target/screens/" + name + ".png)");
        } catch (Throwable e) {
            System.out.println("   (no picture: " + e + ")");
        }
    }
}
