package us.zoom.zphone.server

import com.belrozo.videobox.ptapp.PTAppProtos.UnifyWebViewActionProto

/**
 * The phone's own handler of the actions that its web pages send (PhoneServiceIActionHandlerUI
 * asks it before the listeners). The phone opens no web page of its own here, so it handles none
 * of them itself: each action is left to the listeners and the engine.
 */
object NavigationTopBarModel {

    fun interface ActionHandler {
        fun handleAction(action: UnifyWebViewActionProto?, jsCallId: String): Boolean
    }

    @JvmStatic
    val actionHandler: ActionHandler = ActionHandler { _, _ -> false }
}
