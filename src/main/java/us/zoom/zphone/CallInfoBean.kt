package us.zoom.zphone

import com.belrozo.videobox.ptapp.PhoneProtos

/**
 * The peer and the routing of a cloud PBX call, as the PBX call service sends it to the engine for
 * a new call or a push call that is picked up.
 */
class CallInfoBean @JvmOverloads constructor(
    var peerUri: String?,
    var peerName: String? = null,
    var countryCode: Int = 0,
    var numberType: Int = 0,
    var pushCallActionType: Int = 0,
    var emCallType: Int = 0,
    var emCallActionType: Int = 0,
    var peerLocation: String? = null,
    var flags: Long = 0,
    var meetingDisplayName: String? = null,
    var specifyCallerId: String? = null,
    var userData: PhoneProtos.CmmSIPCallUserDataProto? = null,
    var nomadicInfo: PhoneProtos.CmmSIPCallNomadicLocation? = null,
    var cdrInfo: PhoneProtos.CmmSIPCallCDRInfoProto? = null,
    var originalNode: CallNode? = null,
    var forwardNode: CallNode? = null,
    var toNode: CallNode? = null
) {

    /** A party on the call's route: where it started, where it was forwarded, where it goes. */
    class CallNode(val number: String?, val name: String?, val extId: String?) {
        fun toProto(): PhoneProtos.CmmSIPCallNodeProto =
            PhoneProtos.CmmSIPCallNodeProto.newBuilder()
                .setNumber(number.orEmpty()).setName(name.orEmpty()).setExtId(extId.orEmpty()).build()
    }
}
