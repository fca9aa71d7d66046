@file:JvmName("ProfileRingKt")

package app.profile.ring

import android.view.View

fun hideView(view: View) {
    view.visibility = View.GONE
}

fun showView(view: View) {
    view.visibility = View.VISIBLE
}

fun setVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

fun setOnViewClick(view: View, listener: View.OnClickListener) {
    view.setOnClickListener(listener)
}
