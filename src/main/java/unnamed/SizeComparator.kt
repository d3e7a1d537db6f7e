package unnamed

import android.util.Size

/**
 * Orders camera output sizes by their area, smallest first.
 */
class SizeComparator : Comparator<Size> {
    override fun compare(lhs: Size, rhs: Size): Int =
        java.lang.Long.signum(lhs.width.toLong() * lhs.height - rhs.width.toLong() * rhs.height)
}
