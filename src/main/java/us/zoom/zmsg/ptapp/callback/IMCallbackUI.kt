package us.zoom.zmsg.ptapp.callback

import com.belrozo.videobox.ptapp.IMProtos
import us.zoom.core.data.ListenerList
import us.zoom.core.interfaces.IEventListener

/**
 * The screens that listen to the chat engine's answers to their searches (contacts, a sender's
 * messages). Each module has its own instance; the engine hands each answer to every listener kept.
 */
class IMCallbackUI {

    private val listeners = ListenerList()

    interface IIMCallbackUIListener : IEventListener {
        /** The local contact search [reqID] found the contacts of these jids. */
        fun Indicate_LocalSearchContactResponse(reqID: String?, contacts: List<String>)

        /** The search [reqID] of a sender's messages ended with [result] (0: done) and found [response]. */
        fun Indicate_SearchMessageBySenderResponse(
            reqID: String?,
            result: Int,
            response: IMProtos.SearchMessageBySenderResponse?,
        ) {
        }
    }

    /** A listener whose answers do nothing until overridden. */
    open class SimpleIMCallbackUIListener : IIMCallbackUIListener {
        override fun Indicate_LocalSearchContactResponse(reqID: String?, contacts: List<String>) {}
    }

    fun addListener(listener: IIMCallbackUIListener?) {
        listeners.add(listener)
    }

    fun removeListener(listener: IIMCallbackUIListener?) {
        listeners.remove(listener)
    }

    /** The engine's answer to the sender search [reqID], handed to every listener. */
    fun Indicate_SearchMessageBySenderResponse(
        reqID: String?,
        result: Int,
        response: IMProtos.SearchMessageBySenderResponse?,
    ) {
        for (listener in listeners.all) {
            (listener as IIMCallbackUIListener).Indicate_SearchMessageBySenderResponse(reqID, result, response)
        }
    }
}
