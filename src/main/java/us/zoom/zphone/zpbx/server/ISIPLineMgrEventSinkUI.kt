package us.zoom.zphone.zpbx.server

import us.zoom.core.data.ListenerList
import us.zoom.core.interfaces.IEventListener

/**
 * Where the phone engine's line manager reports to the screens: a line asked to register (or the
 * user's account as a whole), a line updated or removed, the users of shared lines changed, and
 * the line settings changed.
 */
class ISIPLineMgrEventSinkUI private constructor() {

    private val listenerList = ListenerList()

    interface ISIPLineMgrEventSinkUIListener : IEventListener {
        fun onLineRegisterRequested(lineId: String, needRegister: Boolean, delayTime: Int)
        fun onLineRemoved(lineId: String)
        fun onLineUsersChanged(addUsers: List<String>, removedUser: List<String>, updatedUsers: List<String>)
        fun onLineUpdated(lineId: String)
        fun onRegisterRequested(needRegister: Boolean, delayTime: Int)
        fun onSettingsChanged(settings: Long)
    }

    /** A listener that takes none of the events; screens override the ones they want. */
    open class SimpleListener : ISIPLineMgrEventSinkUIListener {
        override fun onLineRegisterRequested(lineId: String, needRegister: Boolean, delayTime: Int) {}
        override fun onLineRemoved(lineId: String) {}
        override fun onLineUsersChanged(addUsers: List<String>, removedUser: List<String>, updatedUsers: List<String>) {}
        override fun onLineUpdated(lineId: String) {}
        override fun onRegisterRequested(needRegister: Boolean, delayTime: Int) {}
        override fun onSettingsChanged(settings: Long) {}
    }

    fun addListener(listener: ISIPLineMgrEventSinkUIListener?) {
        listenerList.add(listener)
    }

    fun removeListener(listener: ISIPLineMgrEventSinkUIListener?) {
        listenerList.remove(listener)
    }

    private fun listeners(): List<ISIPLineMgrEventSinkUIListener> =
        listenerList.getAll().filterIsInstance<ISIPLineMgrEventSinkUIListener>()

    /** The engine's calls, one for each event. */
    fun OnLineRegisterRequested(lineId: String, needRegister: Boolean, delayTime: Int) {
        listeners().forEach { it.onLineRegisterRequested(lineId, needRegister, delayTime) }
    }

    fun OnLineRemoved(lineId: String) {
        listeners().forEach { it.onLineRemoved(lineId) }
    }

    fun OnLineUsersChanged(addUsers: List<String>, removedUser: List<String>, updatedUsers: List<String>) {
        listeners().forEach { it.onLineUsersChanged(addUsers, removedUser, updatedUsers) }
    }

    fun OnLineUpdated(lineId: String) {
        listeners().forEach { it.onLineUpdated(lineId) }
    }

    fun OnRegisterRequested(needRegister: Boolean, delayTime: Int) {
        listeners().forEach { it.onRegisterRequested(needRegister, delayTime) }
    }

    fun OnSettingsChanged(settings: Long) {
        listeners().forEach { it.onSettingsChanged(settings) }
    }

    companion object {
        private val sharedInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ISIPLineMgrEventSinkUI() }

        @JvmStatic
        fun getInstance(): ISIPLineMgrEventSinkUI = sharedInstance
    }
}
