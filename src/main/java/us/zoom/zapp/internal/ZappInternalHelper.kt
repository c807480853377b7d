package us.zoom.zapp.internal

import us.zoom.module.data.types.ZmZappMsgType
import us.zoom.zapp.phoneapp.sms.PhoneSmsSummaryFragment

object ZappInternalHelper {

    /** The class name of the fragment that shows the app a message opens. */
    @JvmStatic
    fun getMainZappFragmentClass(type: ZmZappMsgType): String = when (type) {
        ZmZappMsgType.OPEN_PHONE_APP_SMS_SUMMARY -> PhoneSmsSummaryFragment::class.java.name
    }
}
