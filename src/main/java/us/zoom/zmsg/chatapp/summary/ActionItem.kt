package us.zoom.zmsg.chatapp.summary

import androidx.fragment.app.Fragment
import us.zoom.zmsg.model.ActionMenuItem

/**
 * A row of a chat app summary's action sheet: an action sheet row whose trailing mark is its arrow,
 * with the payload that names its action for the app. A tap on it does nothing: the sheet handles
 * only its cancel button (the app that would take the payload is not in the tree).
 */
interface ActionItem : ActionMenuItem {

    fun hasArrow(): Boolean

    fun toJsonPayload(): String

    override fun isVisible(): Boolean = hasArrow()

    override fun onItemSelected(fragment: Fragment) {}
}
