package us.zoom.zphone.zpbx

import com.belrozo.videobox.ptapp.PhoneProtos

/** A call recording of the phone history, as the engine's recording service describes it. */
class CmmSIPRecordingItemBean(val id: String) {

    companion object {
        @JvmStatic
        fun protoToSIPRecordingItemBean(proto: PhoneProtos.CmmSIPRecordingItemProto): CmmSIPRecordingItemBean =
            CmmSIPRecordingItemBean(proto.id)
    }
}
