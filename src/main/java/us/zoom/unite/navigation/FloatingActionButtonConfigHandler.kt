package us.zoom.unite.navigation

import android.graphics.drawable.Drawable

/** The floating action button of a hybrid page. */
interface FloatingActionButtonConfigHandler {
    fun setShow(show: Boolean)

    fun setAxLabel(axLabel: String)

    fun setIcon(icon: Drawable)

    fun onFloatingActionClicked()
}
