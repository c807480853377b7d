package us.zoom.zphone

import com.belrozo.videobox.ptapp.PhoneProtos

/**
 * The peer that a call goes to, as a call service sends it to the engine.
 */
open class CmmCallPeerBaseBean(
    var peerUri: String?,
    var peerName: String? = null,
    var displayNumber: String? = null,
    var countryCode: Int? = null,
    var externalSource: String? = null,
    var userDataProto: PhoneProtos.CmmSIPCallUserDataProto? = null,
    var isAnonymous: Boolean = false
)
