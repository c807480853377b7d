// Stand-in for the native phone engine's scheduled-message service (the engine is not part of this
// build): a wrapper over the engine's handle. The PBX module that hands it out is never created
// here, so the program holds none; without the engine it knows no scheduled message.
package us.zoom.zphone.zpbx.server

import com.belrozo.videobox.ptapp.PhoneProtos

class IPBXScheduleMessageService(val nativeHandle: Long) {

    fun getScheduleMessage(scheduleId: String?): PhoneProtos.PBXSmsScheduleMessage? = null
}
