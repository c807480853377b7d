package us.zoom.zphone.zpbx

import com.belrozo.videobox.ptapp.PhoneProtos

/** The media file of a voicemail or recording as the phone keeps it: where it is on the device. */
class CmmSIPMediaFileItemBean {
    var id: String? = null
    var localFileName: String? = null

    /** Takes the engine's latest state of the file (after a download, where it now is). */
    fun fromProto(proto: PhoneProtos.CmmSIPMediaFileItemProto) {
        id = proto.id
        localFileName = proto.localFileName
    }
}
