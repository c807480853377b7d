// Stand-in for the native phone engine's call log entry (the engine is not part of this build): it
// holds the engine's handle, which the call log service hands back to the engine, and the entry's
// fields as the engine reports them (an entry known only by its handle reports none).
package us.zoom.zphone.zpbx.history

import us.zoom.zphone.zpbx.CmmBillingHourBean

class CmmCallLog(
    private val nativeHandle: Long,
    private val id: String? = null,
    private val callId: String? = null,
    private val peerNumber: String? = null,
    private val peerJid: String? = null,
    private val peerName: String? = null,
    private val createTime: Long = 0,
    private val duration: Long = 0,
    private val callType: Int = 0,
    private val missedCall: Boolean = false,
    private val hiddenNumber: Boolean = false,
    private val deleted: Boolean = false,
    private val recordingId: String? = null,
    private val recordingPermission: Boolean = false,
    private val summaryId: String? = null,
    private val summaryCount: Int = 0,
    private val parked: Boolean = false,
    private val parkTime: Long = 0,
    private val e2eeCall: Boolean = false,
    private val spamCheckSkipped: Boolean = false,
    private val billingHour: CmmBillingHourBean? = null,
    summaryStatus: Int = 0,
) {

    fun getNativeHandle(): Long = nativeHandle

    fun getId(): String? = id

    fun getCallId(): String? = callId

    fun getPeerNumber(): String? = peerNumber

    fun getPeerJid(): String? = peerJid

    fun getPeerName(): String? = peerName

    /** When the call was made, in seconds (in milliseconds where the account says so). */
    fun getCreateTime(): Long = createTime

    /** The call's length in seconds. */
    fun getDuration(): Long = duration

    /** 10 for a call the user made, 20 for one the user took. */
    fun getCallType(): Int = callType

    fun isMissedCall(): Boolean = missedCall

    fun isHiddenNumber(): Boolean = hiddenNumber

    /** Whether the entry is in the trash. */
    fun isDeleted(): Boolean = deleted

    fun getRecordingId(): String? = recordingId

    fun hasRecordingPermission(): Boolean = recordingPermission

    fun getSummaryId(): String? = summaryId

    fun getSummaryCount(): Int = summaryCount

    fun isParked(): Boolean = parked

    /** How long the call was parked before it was picked up, in seconds (0: not parked). */
    fun getParkTime(): Long = parkTime

    fun isE2eeCall(): Boolean = e2eeCall

    /** Whether the engine skipped the spam check of the caller's number. */
    fun isSpamCheckSkipped(): Boolean = spamCheckSkipped

    fun getBillingHour(): CmmBillingHourBean? = billingHour

    /** The id of the call's AI summary (the same as getSummaryId()). */
    val callSummaryId: String?
        get() = summaryId

    /** The AI summary's state: 0 none, 1 to request, 2 ready, 4 failed. */
    val summaryStatus: Int = summaryStatus

}
