/*
 * Static helpers for identity-verification screens, gathered in one class that cannot be
 * instantiated. Logging calls forward to PermissionViewUtils, and the visibility helpers set
 * VISIBLE, GONE or INVISIBLE. Toast and error helpers first resolve a Context from a fragment,
 * context or view through contextOf and skip the toast when none is found. The finishWithResult
 * overloads end the flow by broadcasting a result code and an optional message and then finishing
 * the activity; the fragment overload and showError$default both route into the activity overload.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * View, log and result helpers of the proctoring SDK screens.
 */
public final class ImageHelper {

    /**
     * Private so the class is used only through its static methods.
     */
    private ImageHelper() {
    }

    /**
     * Logs a message of the proctoring SDK as an error of its source.
     */
    public static void reportMessage(Object source, String message) {
        // reportMessage logs at error level, while log, logEvent and logScreen all log at info
        // level.
        PermissionViewUtils.logError(source, message);
    }

    public static void log(Object source, String message) {
        PermissionViewUtils.logInfo(source, message);
    }

    public static void logEvent(Object source, String message) {
        PermissionViewUtils.logInfo(source, message);
    }

    public static void logScreen(Object source, String message) {
        PermissionViewUtils.logInfo(source, message);
    }

    /**
     * show, showView and visible are interchangeable, as are hide, hideView and gone; GONE also
     * frees the view's layout space.
     */
    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void visible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    public static void gone(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * INVISIBLE hides the view but keeps its layout space, unlike GONE.
     */
    public static void invisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    public static void enable(View view) {
        view.setEnabled(true);
    }

    /**
     * stopAnimation and clearViewAnimation both cancel any animation set on the view.
     */
    public static void stopAnimation(View view) {
        view.clearAnimation();
    }

    public static void clearViewAnimation(View view) {
        view.clearAnimation();
    }

    /**
     * Puts the fragment into a container of the host fragment's own views.
     */
    public static void replaceFragment(Fragment host, int containerId, Fragment fragment) {
        // Uses the host's child fragment manager, so the fragment lives and dies with the host.
        // replace drops whatever the container held, unlike addChildFragment, and commit() throws
        // if the host has already saved its state.
        host.getChildFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    /**
     * Fragment is checked first, and a detached fragment yields a null context. Any other source
     * type, null included, also yields null, so callers skip their UI work.
     */
    private static Context contextOf(Object source) {
        if (source instanceof Fragment) {
            return ((Fragment) source).getContext();
        }
        if (source instanceof Context) {
            return (Context) source;
        }
        if (source instanceof View) {
            return ((View) source).getContext();
        }
        return null;
    }

    public static void showToast(Object source, String message) {
        Context context = contextOf(source);
        if (context != null) {
            // A null message shows an empty toast rather than throwing.
            Toast.makeText(context, message != null ? message : "", Toast.LENGTH_SHORT).show();
        }
    }

    public static void showMessage(Object source, String message) {
        showToast(source, message);
    }

    public static void showError(Object source, String message) {
        // Logs before the toast, so the error is recorded even when no context is found and the
        // toast is skipped.
        PermissionViewUtils.logError(source, message != null ? message : "");
        showToast(source, message);
    }

    /**
     * Ends the pre-flight screens: sends Proview the result broadcast (101 complete, 102 failure
     * with its message, 103 cancelled) and finishes the activity.
     */
    public static void finishWithResult(Activity activity, int code, String message) {
        // The code extra is always put, but the message extra is left off when message is null, so
        // a receiver can tell a missing message from an empty one.
        Intent intent = new Intent("com.seltevex.sdk.proview-sdk");
        intent.putExtra("preflight_key_code", code);
        if (message != null) {
            intent.putExtra("preflight_key_message", message);
        }
        activity.sendBroadcast(intent);
        activity.finish();
    }

    // Mask bit 2 leaves out the message, bit 4 the detail.
    public static void finishWithResult(Fragment fragment, int code, String message, String detail, int mask) {
        // A detached fragment has no activity, so nothing is sent or finished. Example: mask 2
        // with message "x" sends the code with no message extra, while mask 0 sends "x".
        Activity activity = fragment.getActivity();
        if (activity != null) {
            finishWithResult(activity, code, (mask & 2) != 0 ? null : message);
        }
    }

    /**
     * Shows the error and ends the pre-flight screens with it. Mask bit 2 leaves out the title.
     */
    public static void showError$default(Activity activity, int code, String title, String message, int mask) {
        // The same message is first logged and toasted, then carried in the result broadcast.
        showError(activity, message);
        finishWithResult(activity, code, message);
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String describe(Context context) {
        return getAppName(context);
    }

    public static boolean isValidImagePath(String path) {
        // Returns false for null and for a path with no file or directory; it checks existence
        // only, not readability or image type.
        return path != null && new File(path).exists();
    }

    /**
     * The file's bytes in base64, or null when it cannot be read.
     */
    public static String encodeFile(Object file, String key) {
        File f;
        if (file instanceof File) {
            f = (File) file;
        } else if (file instanceof String) {
            f = new File((String) file);
        } else {
            return null;
        }
        try (InputStream in = new FileInputStream(f)) {
            // The buffer is sized from the file length. The loop keeps reading because read may
            // return fewer bytes than asked, and on end of stream (-1) it stops and encodes only
            // what was read. Example: a 10-byte file read as 6 then 4 bytes gives read = 10.
            byte[] bytes = new byte[(int) f.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            // NO_WRAP yields one line with no line breaks; for example, 3 bytes encode to 4
            // characters.
            return Base64.encodeToString(bytes, 0, read, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, including a missing file, is logged with the key and becomes a null
            // return; try-with-resources closes the stream either way.
            PermissionViewUtils.logError(f, "Failed to read " + key + ": " + e.getMessage());
            return null;
        }
    }

    /** The message's text, or its string resource when it has no text; empty when it has neither. */
    public static String getMessageText(app.sdk.identity.verification.core.common.message.UiMessage message, Context context) {
        if (message == null) {
            return "";
        }
        // Text takes priority over the resource, and a resId of 0 counts as no resource.
        if (message.text != null) {
            return message.text;
        }
        return message.resId != 0 ? context.getString(message.resId) : "";
    }

    public static void showMessage(Object source, app.sdk.identity.verification.core.common.message.UiMessage message) {
        Context context = contextOf(source);
        if (context != null) {
            String text = getMessageText(message, context);
            // Empty text shows no toast, unlike showMessage(Object, String), which shows even an
            // empty one.
            if (!text.isEmpty()) {
                showToast(source, text);
            }
        }
    }

    public static void showError(Object source, app.sdk.identity.verification.core.common.message.UiMessage message) {
        Context context = contextOf(source);
        if (context != null) {
            // Unlike the String overload, this one logs nothing when no context is found.
            showError(source, getMessageText(message, context));
        }
    }

    /**
     * Adds the fragment into a container of the host fragment's own views.
     */
    public static void addChildFragment(Fragment host, int containerId, Fragment fragment) {
        // add stacks the fragment above any fragments already in the container.
        host.getChildFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }

    /** A screen message of the string resource. Mask bit 1 leaves out the text. */
    public static app.sdk.identity.verification.core.common.message.UiMessage getString(int resId, String text, int mask) {
        // The values go straight to the UiMessage constructor; resolveString makes the same call.
        return new app.sdk.identity.verification.core.common.message.UiMessage(text, resId, mask);
    }

    public static app.sdk.identity.verification.core.common.message.UiMessage resolveString(int resId, String text, int mask) {
        return getString(resId, text, mask);
    }
}
