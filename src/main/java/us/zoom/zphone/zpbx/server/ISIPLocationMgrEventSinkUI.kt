package us.zoom.zphone.zpbx.server

import com.belrozo.videobox.ptapp.PhoneProtos
import us.google.protobuf.InvalidProtocolBufferException
import us.zoom.core.data.ListenerList
import us.zoom.core.helper.Logger2
import us.zoom.core.interfaces.IEventListener

/**
 * Where the phone engine's location manager reports to the screens: the list of countries the
 * phone service covers (with whether each supports "call me"), sent once location has started.
 */
class ISIPLocationMgrEventSinkUI private constructor() {

    private val listenerList = ListenerList()

    interface ISIPLocationMgrEventSinkUIListener : IEventListener {
        fun onCountryListUpdated(pbxCmmSIPCountryListProto: PhoneProtos.CmmSIPCountryListProto?, wParam: Int)
    }

    /** A listener that takes none of the events; screens override the ones they want. */
    open class SimpleListener : ISIPLocationMgrEventSinkUIListener {
        override fun onCountryListUpdated(pbxCmmSIPCountryListProto: PhoneProtos.CmmSIPCountryListProto?, wParam: Int) {}
    }

    fun addListener(listener: ISIPLocationMgrEventSinkUIListener?) {
        listenerList.add(listener)
    }

    fun removeListener(listener: ISIPLocationMgrEventSinkUIListener?) {
        listenerList.remove(listener)
    }

    /** The engine's call: the country list as its bytes; a list that can't be read is dropped. */
    fun OnCountryListUpdated(data: ByteArray?, wParam: Int) {
        val proto = try {
            PhoneProtos.CmmSIPCountryListProto.parseFrom(data)
        } catch (e: InvalidProtocolBufferException) {
            Logger2.error(TAG, e, "OnCountryListUpdated, parse content failed!")
            return
        }
        for (listener in listenerList.getAll()) {
            (listener as ISIPLocationMgrEventSinkUIListener).onCountryListUpdated(proto, wParam)
        }
    }

    companion object {
        private const val TAG = "ISIPLocationMgrEventSinkUI"

        private val sharedInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ISIPLocationMgrEventSinkUI() }

        @JvmStatic
        fun getInstance(): ISIPLocationMgrEventSinkUI = sharedInstance
    }
}
