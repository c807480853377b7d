package us.zoom.zphone.utils.pbx

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import android.telephony.PhoneNumberUtils
import com.belrozo.videobox.ptapp.ZmPTApp
import java.util.Locale
import us.zoom.libtools.utils.CountryCodeUtils
import us.zoom.libtools.utils.PhoneNumberFormatter
import us.zoom.zmsg.model.ZmBuddyMetaInfo
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import us.zoom.zphone.ZMPhoneSearchHelper
import us.zoom.zphone.ZPhoneFeatures
import us.zoom.zphone.server.CmmSIPCallManager

/**
 * Rules of the cloud PBX account that the phone's URL actions and screens check.
 */
object PbxUtils2 {

    /** The call history belongs to a cloud PBX account whose call log is on. */
    @JvmStatic
    fun isPbxHistoryEnabled(): Boolean =
        CmmSIPCallManager.getInstance().isCloudPBX() && ZPhoneFeatures.isCallLogEnabled()

    /** Faxes belong to a cloud PBX account whose fax option is on. */
    @JvmStatic
    fun isFaxEnabled(): Boolean =
        CmmSIPCallManager.getInstance().isCloudPBX() && ZPhoneFeatures.isPbxFaxEnabled()

    /**
     * After the account's PBX settings change, the phone's SIP service is refreshed only for a
     * cloud PBX account with SIP calling on (no other account runs it).
     */
    @JvmStatic
    fun shouldRefresh(): Boolean =
        CmmSIPCallManager.getInstance().isCloudPBX() && CmmSIPCallManager.getInstance().isSipCallEnabled()

    /** The phone can't place calls: SIP calling is off for the account. */
    @JvmStatic
    fun isCallDisabled(): Boolean = !CmmSIPCallManager.getInstance().isSipCallEnabled()

    /** A number as the engine takes it: digits and a leading +, without spaces or punctuation (none: ""). */
    @JvmStatic
    fun normalizePhoneNumber(number: String?): String = PhoneNumberUtils.normalizeNumber(number)

    /**
     * A number that is not an ordinary phone number: it holds a keypad "*" or "#" (a service
     * code), which [normalizePhoneNumber] would drop.
     */
    @JvmStatic
    fun isSpecialNumber(number: String?): Boolean = number != null && (number.contains('*') || number.contains('#'))

    /** A special number as the engine takes it: digits, "*", "#" and a leading +, nothing else. */
    @JvmStatic
    fun normalizeSpecialNumber(number: String): String =
        number.filterIndexed { i, c -> c.isDigit() || c == '*' || c == '#' || (c == '+' && i == 0) }

    /**
     * A number as the screens show it for the country whose calling code is [countryCode] (none
     * given: the device's country, as [formatPhoneNumber]). What the last two arguments select is
     * not told (every caller passes "" and true); they change nothing.
     */
    @JvmStatic
    fun formatNumber(number: String?, countryCode: String?, extension: String?, flag: Boolean): String? {
        if (number.isNullOrEmpty() || countryCode.isNullOrEmpty()) {
            return formatPhoneNumber(number)
        }
        return PhoneNumberFormatter.formatNumber(number, CountryCodeUtils.getIsoByCallingCode(countryCode))
    }

    /** Two numbers are the same when they are alike once normalized ("(408) 555-0100" and "4085550100"). */
    @JvmStatic
    fun isSamePhoneNumber(number: String?, other: String?): Boolean =
        normalizePhoneNumber(number) == normalizePhoneNumber(other)

    /** A number as the screens show it; see [PbxUtils.formatPhoneNumber]. */
    @JvmStatic
    fun formatPhoneNumber(number: String?): String? = PbxUtils.formatPhoneNumber(number)

    /**
     * [name] as a page shows it: a phone number formatted (when [formatNumber]), a contact's name
     * as it is.
     */
    @JvmStatic
    fun formatDisplayName(name: String, formatNumber: Boolean): String {
        if (formatNumber && PhoneNumberUtils.isGlobalPhoneNumber(normalizePhoneNumber(name))) {
            return formatPhoneNumber(name) ?: name
        }
        return name
    }

    /** A number in E.164 form: "+", then a calling code and national number of at most 15 digits. */
    @JvmStatic
    fun isE164Format(number: String?): Boolean = number != null && Regex("\\+[1-9][0-9]{1,14}").matches(number)

    /**
     * [number] in E.164 form: one that starts with "+" keeps its own calling code, any other is taken
     * as a number of the device's country; the number as given where it cannot be read.
     */
    @JvmStatic
    fun formatPhoneNumberAsE164(number: String?): String =
        if (number.isNullOrEmpty()) "" else PhoneNumberFormatter.formatWithCountryCode(number, CountryCodeUtils.getCallingCode(Locale.getDefault().country))

    /** The phone is on a call (the call screens are up). */
    @JvmStatic
    fun isInCallMode(): Boolean = CmmSIPCallManager.getInstance().isInCall()

    /** A number that no one of the company's directory has: a caller from outside. */
    @JvmStatic
    fun isExternalNumber(number: String?): Boolean =
        !number.isNullOrEmpty() && ZMPhoneSearchHelper.getInstance().searchByPhoneNumber(number, false, true) == null

    /** A meeting can be started with the contact: a user of the app (a chat jid), not a bot. */
    @JvmStatic
    fun canMeetWith(buddy: ZmBuddyMetaInfo): Boolean = buddy.needIndicateZoomUser && !buddy.isRobot

    /** The contact's chat can be starred: a chat contact other than the user. */
    @JvmStatic
    fun canStarContact(buddy: ZmBuddyMetaInfo, messenger: ZoomMessenger): Boolean {
        val jid = buddy.jid ?: return false
        return !buddy.isRobot && jid != messenger.getMyself()?.getJid()
    }

    /**
     * Opens the device's contacts to save [number]: in a new contact when [createNew], else in a
     * contact the user picks or a new one.
     */
    @JvmStatic
    fun addToPhoneContacts(context: Context?, number: String?, createNew: Boolean) {
        if (context == null || number.isNullOrEmpty()) {
            return
        }
        val intent = if (createNew) {
            Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI)
        } else {
            Intent(Intent.ACTION_INSERT_OR_EDIT).setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE)
        }
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, number)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** The name of the speech recognition engine of type [type] that the transcript credits; null when unknown. */
    @JvmStatic
    fun getAsrEngineName(type: Int): String? = CmmSIPCallManager.getInstance().getAsrEngineName(type)

    /** Starts a meeting with the contact [jid] from [activity]: with video ([videoType] 1) or audio only (0). */
    @JvmStatic
    fun startMeeting(activity: Activity?, jid: String?, videoType: Int): Boolean {
        if (activity == null || jid.isNullOrEmpty()) {
            return false
        }
        return ZmPTApp.getInstance().startMeetingWithBuddy(jid, videoType)
    }

    /** Invites the contact [jid] to the meeting the user is in. */
    @JvmStatic
    fun inviteToMeeting(context: Context?, jid: String?): Boolean {
        if (context == null || jid.isNullOrEmpty()) {
            return false
        }
        return ZmPTApp.getInstance().inviteBuddyToMeeting(jid)
    }
}
