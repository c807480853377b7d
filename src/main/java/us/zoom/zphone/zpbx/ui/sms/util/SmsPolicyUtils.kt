package us.zoom.zphone.zpbx.ui.sms.util

import android.content.Context
import android.text.format.DateFormat
import com.belrozo.videobox.view.AvatarView
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zphone.zpbx.ui.sms.PBXMessageContact
import us.zoom.zphone.zpbx.ui.sms.SmsScheduleMessageItem
import us.zoom.zphone.ZPhoneFeatures
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.libtools.utils.TimeZoneUtils
import com.belrozo.cmmlib.AppUtil

/**
 * Rules of the phone's text messages (SMS).
 */
object SmsPolicyUtils {

    /** Text messages belong to a cloud PBX account whose SMS option is on. */
    @JvmStatic
    fun isSmsEnabled(): Boolean =
        CmmSIPCallManager.getInstance().isCloudPBX() && ZPhoneFeatures.isSmsEnabled()

    /** The account's policy allows text messages: the same check as [isSmsEnabled]. */
    @JvmStatic
    fun isSmsPolicyAllowed(): Boolean = isSmsEnabled()

    /**
     * The instant whose wall-clock time here equals the wall-clock time of [utcTime] in
     * [timezone] (an id such as "America/New_York"), so that formatting it here shows the time as
     * the message's receiver sees it. Without a time zone the time stays as it is.
     */
    @JvmStatic
    fun getOriginTimeWithTimezone(timezone: String?, utcTime: Long): Long {
        if (timezone.isNullOrEmpty()) {
            return utcTime
        }
        val zone = TimeZone.getTimeZone(timezone)
        return utcTime + zone.getOffset(utcTime) - TimeZone.getDefault().getOffset(utcTime)
    }

    /**
     * A scheduled message's date and time as the screens show it: the weekday, month and day (and
     * the year when [withYear]), then the time in the device's 12- or 24-hour style, and the
     * device's time zone when [withLocalZone], unless the time is the receiver's ([isReceiverTime]),
     * whose zone is not the device's.
     */
    @JvmStatic
    @JvmOverloads
    fun getScheduleMsgFormatDateTime(
        context: Context,
        time: Long,
        withYear: Boolean,
        withLocalZone: Boolean,
        isReceiverTime: Boolean = false
    ): String {
        val locale = Locale.getDefault()
        val datePattern = DateFormat.getBestDateTimePattern(locale, if (withYear) "EEEMMMdyyyy" else "EEEMMMd")
        val timePattern = DateFormat.getBestDateTimePattern(locale, if (DateFormat.is24HourFormat(context)) "Hm" else "hma")
        val date = Date(time)
        val text = DateFormat.format(datePattern, date).toString() + " " + DateFormat.format(timePattern, date)
        if (!withLocalZone || isReceiverTime) {
            return text
        }
        val zone = TimeZone.getDefault()
        return text + " " + zone.getDisplayName(zone.inDaylightTime(date), TimeZone.SHORT, locale)
    }

    /** The signed-in user's chat jid; null while the messenger is not signed in. */
    @JvmStatic
    fun getMyJid(): String? = MessengerModule.getInstance().zoomMessenger?.myself?.jid

    /**
     * Shows in [avatarView] the initials of [contact], or with no contact those of the scheduled
     * message's receiver ([item]'s display name).
     */
    @JvmStatic
    fun bindAvatar(avatarView: AvatarView?, contact: PBXMessageContact?, item: SmsScheduleMessageItem) {
        val name = contact?.screenName ?: item.displayName.orEmpty()
        avatarView?.show(AvatarView.ParamsBuilder(0, true).setName(name, contact?.jid ?: item.sessionId))
    }

    /**
     * The wall-clock time [utcTime] shows in the zone [timezone] (an id such as "America/New_York"),
     * in the standard form the schedule request carries, e.g. "2026-12-24T09:30:00".
     */
    @JvmStatic
    fun getScheduleStandardTime(timezone: String?, utcTime: Long): String {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        format.timeZone = TimeZoneUtils.getTimeZone(timezone)
        return format.format(Date(utcTime))
    }

    /** The folder (in the app's cache, made when missing) for the copies of images an SMS sends. */
    @JvmStatic
    fun getTempFileDir(): String = AppUtil.getCacheSubDir("sms_tmp")
}
