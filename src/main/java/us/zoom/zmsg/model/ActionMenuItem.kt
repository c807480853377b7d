package us.zoom.zmsg.model

import androidx.fragment.app.Fragment

/**
 * One row of an action sheet: its text, whether it shows its trailing mark (it leads on to another
 * page) and whether it is the chosen one, and what a tap on it does.
 */
interface ActionMenuItem {
    fun isVisible(): Boolean

    fun isSelected(): Boolean = false

    fun getText(): String?

    fun onItemSelected(fragment: Fragment)
}
