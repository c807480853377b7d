package us.zoom.zphone.zpbx.server

import us.zoom.core.data.ListenerList
import us.zoom.core.interfaces.IEventListener
import us.zoom.zphone.zpbx.CallForwardingConfigData

/**
 * Where the phone engine's call forwarding reports to the screens and to the forwarding manager:
 * a changed forwarding config (with why it changed), the results of querying, updating and turning
 * off forwarding, and the manager's own news that timed forwarding is on or its period has ended.
 */
class CmmPBXCallForwardingEventSinkUI private constructor() {

    private val listenerList = ListenerList()

    interface ICallForwardingListener : IEventListener {
        fun OnCallForwardingConfigChanged(configData: CallForwardingConfigData?)

        fun OnUpdateForwardingConfigDone(errorCode: Int, configData: CallForwardingConfigData?)

        fun OnQueryForwardingConfigDone(errorCode: Int, configData: CallForwardingConfigData?)

        fun OnTurnOffCallForwardingDone(errorCode: Int)

        fun OnCurrentForwardingInActive(configData: CallForwardingConfigData)

        fun OnCurrentForwardingCountDownFinish()
    }

    /** A listener that takes none of the events; listeners override the ones they want. */
    open class SimpleCallForwardingListener : ICallForwardingListener {
        override fun OnCallForwardingConfigChanged(configData: CallForwardingConfigData?) {}

        override fun OnUpdateForwardingConfigDone(errorCode: Int, configData: CallForwardingConfigData?) {}

        override fun OnQueryForwardingConfigDone(errorCode: Int, configData: CallForwardingConfigData?) {}

        override fun OnTurnOffCallForwardingDone(errorCode: Int) {}

        override fun OnCurrentForwardingInActive(configData: CallForwardingConfigData) {}

        override fun OnCurrentForwardingCountDownFinish() {}
    }

    fun addListener(listener: ICallForwardingListener?) {
        listenerList.add(listener)
    }

    fun removeListener(listener: ICallForwardingListener?) {
        listenerList.remove(listener)
    }

    private fun forEachListener(action: (ICallForwardingListener) -> Unit) {
        for (listener in listenerList.getAll()) {
            action(listener as ICallForwardingListener)
        }
    }

    fun OnCallForwardingConfigChanged(configData: CallForwardingConfigData?) {
        forEachListener { it.OnCallForwardingConfigChanged(configData) }
    }

    fun OnUpdateForwardingConfigDone(errorCode: Int, configData: CallForwardingConfigData?) {
        forEachListener { it.OnUpdateForwardingConfigDone(errorCode, configData) }
    }

    fun OnQueryForwardingConfigDone(errorCode: Int, configData: CallForwardingConfigData?) {
        forEachListener { it.OnQueryForwardingConfigDone(errorCode, configData) }
    }

    fun OnTurnOffCallForwardingDone(errorCode: Int) {
        forEachListener { it.OnTurnOffCallForwardingDone(errorCode) }
    }

    /** Timed forwarding [configData] is on now. */
    fun OnCurrentForwardingInActive(configData: CallForwardingConfigData) {
        forEachListener { it.OnCurrentForwardingInActive(configData) }
    }

    /** The forwarding period is over (or forwarding was cleared). */
    fun OnCurrentForwardingCountDownFinish() {
        forEachListener { it.OnCurrentForwardingCountDownFinish() }
    }

    companion object {
        private val sharedInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CmmPBXCallForwardingEventSinkUI() }

        @JvmStatic
        fun getInstance(): CmmPBXCallForwardingEventSinkUI = sharedInstance
    }
}
