package us.zoom.zphone

import us.zoom.zphone.server.PhoneSettingsManager
import us.zoom.zphone.utils.pbx.PbxUtils2

/** What the phone screens ask about a phone number. */
object PhoneNumberHelper {

    /** One of the company's own numbers: a caller ID the user can call out as. */
    @JvmStatic
    fun isCompanyNumber(number: String?): Boolean {
        if (number.isNullOrEmpty()) {
            return false
        }
        val normalized = PbxUtils2.normalizePhoneNumber(number)
        return PhoneSettingsManager.getInstance().getCallerIdList()
            ?.any { PbxUtils2.normalizePhoneNumber(it.number) == normalized } == true
    }
}
