@file:JvmName("ImageHelper")

package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Base64
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import java.io.File

/**
 * Logs a message of the proctoring SDK as an error of its source.
 */
fun reportMessage(source: Any, message: String) = PermissionViewUtils.logError(source, message)

fun log(source: Any, message: String) = PermissionViewUtils.logInfo(source, message)

fun logEvent(source: Any, message: String) = PermissionViewUtils.logInfo(source, message)

fun logScreen(source: Any, message: String) = PermissionViewUtils.logInfo(source, message)

fun show(view: View) { view.visibility = View.VISIBLE }

fun showView(view: View) { view.visibility = View.VISIBLE }

fun visible(view: View) { view.visibility = View.VISIBLE }

fun hide(view: View) { view.visibility = View.GONE }

fun hideView(view: View) { view.visibility = View.GONE }

fun gone(view: View) { view.visibility = View.GONE }

fun invisible(view: View) { view.visibility = View.INVISIBLE }

fun enable(view: View) { view.isEnabled = true }

fun stopAnimation(view: View) = view.clearAnimation()

fun clearViewAnimation(view: View) = view.clearAnimation()

/**
 * Puts the fragment into the container of the host fragment's own child views.
 */
fun replaceFragment(host: Fragment, containerId: Int, fragment: Fragment) {
    host.childFragmentManager.beginTransaction().replace(containerId, fragment).commit()
}

private fun contextOf(source: Any): Context? = when (source) {
    is Fragment -> source.context
    is Context -> source
    is View -> source.context
    else -> null
}

fun showToast(source: Any, message: String?) {
    val context = contextOf(source) ?: return
    Toast.makeText(context, message ?: "", Toast.LENGTH_SHORT).show()
}

fun showMessage(source: Any, message: String?) = showToast(source, message)

fun showError(source: Any, message: String?) {
    PermissionViewUtils.logError(source, message ?: "")
    showToast(source, message)
}

/**
 * Ends the pre-flight screens: sends Proview the result broadcast (101 complete, 102 failure with
 * its message, 103 cancelled) and finishes the activity.
 */
fun finishWithResult(activity: Activity, code: Int, message: String?) {
    val intent = Intent("com.seltevex.sdk.proview-sdk")
    intent.putExtra("preflight_key_code", code)
    if (message != null) {
        intent.putExtra("preflight_key_message", message)
    }
    activity.sendBroadcast(intent)
    activity.finish()
}

// Mask bit 2 leaves out the message, bit 4 the detail.
fun finishWithResult(fragment: Fragment, code: Int, message: String?, detail: String?, mask: Int) {
    val activity = fragment.activity ?: return
    finishWithResult(activity, code, if (mask and 2 != 0) null else message)
}

/**
 * Shows the error and ends the pre-flight screens with it. Mask bit 2 leaves out the title.
 */
fun `showError$default`(activity: Activity, code: Int, title: String?, message: String?, mask: Int) {
    showError(activity, message)
    finishWithResult(activity, code, message)
}

fun getAppName(context: Context): String = context.applicationInfo.loadLabel(context.packageManager).toString()

fun describe(context: Context): String = getAppName(context)

fun isValidImagePath(path: String?): Boolean = path != null && File(path).exists()

/**
 * The file's bytes in base64, or null when it cannot be read.
 */
fun encodeFile(file: Any?, key: String): String? {
    val f = when (file) {
        is File -> file
        is String -> File(file)
        else -> return null
    }
    return try {
        Base64.encodeToString(f.readBytes(), Base64.NO_WRAP)
    } catch (e: Exception) {
        PermissionViewUtils.logError(f, "Failed to read $key: ${e.message}")
        null
    }
}
