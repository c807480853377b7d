package us.zoom.zmsg.ptapp.callback

import us.zoom.core.data.ListenerList
import us.zoom.core.interfaces.IEventListener

/** The screens that listen to one chat engine instance's fetches of forwarded messages' originals; the event does nothing unless overridden. */
class ZoomNormalMessageSinkUI {

    interface IZoomNormalMessageSinkUIListener : IEventListener {
        fun Indicate_OnFetchOriginalMessage(errorCode: Int, timeStamp: Long, fwdSessionID: String?, fwdMessageID: String?) {}
    }

    abstract class SimpleZoomNormalMessageSinkUIListener : IZoomNormalMessageSinkUIListener

    private val listeners = ListenerList()

    fun addListener(listener: IZoomNormalMessageSinkUIListener?) {
        listeners.add(listener)
    }

    fun removeListener(listener: IZoomNormalMessageSinkUIListener?) {
        listeners.remove(listener)
    }

    fun getListeners(): Array<IZoomNormalMessageSinkUIListener> = listeners.all.map { it as IZoomNormalMessageSinkUIListener }.toTypedArray()
}
