@file:JvmName("ImageHelper")

package unnamed

/**
 * Logs a message of the proctoring SDK as an error of its source.
 */
fun reportMessage(source: Any, message: String) = PermissionViewUtils.logError(source, message)
