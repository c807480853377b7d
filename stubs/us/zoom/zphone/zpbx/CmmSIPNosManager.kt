// Stand-in for the phone engine's notification-server (NOS) call manager: the calls pushed to the
// device by the notification server while the app sleeps. No notification server reaches this
// build, so no pushed call is held, and a change of the call queue settings drops none.
package us.zoom.zphone.zpbx

import com.belrozo.videobox.ptapp.PhoneProtos

class CmmSIPNosManager private constructor() {

    fun onCallQueueSettingUpdated(
        lastConfigs: List<PhoneProtos.CmmPBXCallQueueConfig>?,
        configs: List<PhoneProtos.CmmPBXCallQueueConfig>?,
        operatorType: Int
    ) {
    }

    companion object {
        private val sInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CmmSIPNosManager() }

        @JvmStatic
        fun getInstance(): CmmSIPNosManager = sInstance
    }
}
