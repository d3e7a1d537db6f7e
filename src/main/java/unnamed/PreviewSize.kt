package unnamed

import android.util.Size

/**
 * A camera preview size.
 */
class PreviewSize(val width: Int, val height: Int) {
    val size = Size(width, height)

    override fun toString() = "${width}x$height"
}
