/*
 * Holds one engine instance's bot message listeners; each owner creates and keeps its own object.
 * Every event has a default empty body in the interface, so a listener overrides only the events
 * it handles. The sending side gets them from getListeners and calls the matching event on each.
 */
package us.zoom.zmsg.ptapp.callback

import com.belrozo.videobox.ptapp.IMProtos
import us.zoom.core.data.ListenerList
import us.zoom.core.interfaces.IEventListener

/** The screens that listen to one chat engine instance's bot message (template) events; each event does nothing unless overridden. */
class ZoomMessageTemplateUI {

    /**
     * The defaults mean a plain object implementing this interface already compiles without any
     * overrides.
     */
    interface IZoomMessageTemplateUIListener : IEventListener {
        fun Notify_EditRobotMessage(sessionID: String?, messageID: String?) {}
        fun Notify_RevokeRobotMessage(sessionID: String?, messageID: String?, threadID: String?, insertMsgID: String?) {}
        fun Notify_SelectCommandResponse(isSuccess: Boolean, param: IMProtos.SelectParam?) {}
        /**
         * The five command responses from here to the time picker take the same arguments:
         * session, message, action id, request id and a success flag.
         */
        fun notifyCheckBoxsCommandResponse(sessionID: String?, messageID: String?, actionID: String?, reqID: String?, result: Boolean) {}
        fun notifyDatepickerCommandResponse(sessionID: String?, messageID: String?, actionID: String?, reqID: String?, result: Boolean) {}
        fun notifyRadioButtonCommandResponse(sessionID: String?, messageID: String?, actionID: String?, reqID: String?, result: Boolean) {}
        fun notifyTextAreaCommandResponse(sessionID: String?, messageID: String?, actionId: String?, reqId: String?, result: Boolean) {}
        fun notifyTimepickerCommandResponse(sessionID: String?, messageID: String?, actionID: String?, reqId: String?, result: Boolean) {}
        fun notify_EditLinkUnfuringMessage(sessionID: String?, messageID: String?) {}
        fun notify_RevokeLinkUnfuringMessage(sessionID: String?, messageID: String?) {}
    }

    /**
     * Adds no behaviour; it only gives subclasses a class to extend instead of an interface.
     */
    abstract class SimpleZoomMessageTemplateUIListener : IZoomMessageTemplateUIListener

    private val listeners = ListenerList()

    fun addListener(listener: IZoomMessageTemplateUIListener?) {
        listeners.add(listener)
    }

    fun removeListener(listener: IZoomMessageTemplateUIListener?) {
        listeners.remove(listener)
    }

    /**
     * Maps every stored entry to the listener type; the cast holds because addListener only
     * accepts that type. A new array is built on each call.
     */
    fun getListeners(): Array<IZoomMessageTemplateUIListener> = listeners.all.map { it as IZoomMessageTemplateUIListener }.toTypedArray()
}
