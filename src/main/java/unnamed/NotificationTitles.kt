package unnamed

/**
 * Notification texts of the upload services, set by Proview.setNotificationTitles: the title goes
 * with the video uploads, the message with the event uploads.
 */
object NotificationTitles {
    @JvmStatic var title: String? = null
    @JvmStatic var message: String? = null
}

object NotificationStrings {
    val proctorVideoUploadTitle: String? get() = NotificationTitles.title
    val proviewEventUploadTitle: String? get() = NotificationTitles.message
}

fun isValidString(value: String?): Boolean = !value.isNullOrBlank()
