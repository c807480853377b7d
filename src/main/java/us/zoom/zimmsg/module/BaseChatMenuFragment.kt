package us.zoom.zimmsg.module

import androidx.fragment.app.FragmentManager
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.ZMFragment
import us.zoom.zmsg.msgapp.MessengerInstance

/**
 * The base of the team chat's menu pieces (the status note's menu, a chat's context menu): while
 * added to the team chat's page they open their menus and screens over its activity, in the fragment
 * manager that holds them.
 */
abstract class BaseChatMenuFragment : ZMFragment() {

    /** The activity the piece is shown in; none while it is not added. */
    fun getZMActivity(): ZMActivity? = activity as? ZMActivity

    /** The fragment manager menus and screens opened from the piece go into; none while it is not added. */
    val menuFragmentManager: FragmentManager?
        get() = getFragmentManagerByType(1)

    /** The team chat's instance of the chat engine, which the menus act on. */
    val messengerApp: MessengerInstance
        get() = MessengerModule.getInstance()
}
