package unnamed

import android.os.Handler
import android.os.Looper
import java.util.LinkedList
import java.util.Queue

/**
 * Request codes waiting for a start of ProctorVideoUploadService, and the handler that posts it.
 */
class ProctorVideoUploadManager {
    val requestCodeQueue: Queue<Int> = LinkedList()
    val handler = Handler(Looper.getMainLooper())
}
