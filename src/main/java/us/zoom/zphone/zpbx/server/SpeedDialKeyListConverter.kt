package us.zoom.zphone.zpbx.server

import com.belrozo.videobox.ptapp.PhoneProtos

/** Turns the engine's list of desk phone keys into speed-dial key items. */
object SpeedDialKeyListConverter {

    @JvmStatic
    fun fromProto(proto: PhoneProtos.PBXDeskPhoneKeyListProto): List<SpeedDialKeyItem> =
        proto.keysList.map { SpeedDialKeyItem(it.position, it.number) }
}
