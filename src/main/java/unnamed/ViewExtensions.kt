/*
 * Shorthands for view visibility and inflation; hide and gone both set GONE, so the view gives up
 * its space.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * Inflates without attaching: parent only supplies layout params, and the caller adds the view
 * itself.
 */
fun Context.inflateLayout(layoutId: Int, parent: ViewGroup?): View =
    LayoutInflater.from(this).inflate(layoutId, parent, false)
