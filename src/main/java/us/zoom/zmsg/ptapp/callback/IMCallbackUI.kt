package us.zoom.zmsg.ptapp.callback

import us.zoom.core.interfaces.IEventListener

/**
 * The screens that listen to the chat engine's answers to their contact searches. Each module has
 * its own instance. The engine that answers is not in this build, so no answer comes and no
 * listener is kept.
 */
class IMCallbackUI {

    interface IIMCallbackUIListener : IEventListener {
        /** The local contact search [reqID] found the contacts of these jids. */
        fun Indicate_LocalSearchContactResponse(reqID: String?, contacts: List<String>)
    }

    /** A listener whose answers do nothing until overridden. */
    open class SimpleIMCallbackUIListener : IIMCallbackUIListener {
        override fun Indicate_LocalSearchContactResponse(reqID: String?, contacts: List<String>) {}
    }

    @Suppress("UNUSED_PARAMETER")
    fun addListener(listener: IIMCallbackUIListener?) {
    }

    @Suppress("UNUSED_PARAMETER")
    fun removeListener(listener: IIMCallbackUIListener?) {
    }
}
