package us.zoom.zphone.zpbx.history

import us.zoom.libtools.ZmBaseApplication
import us.zoom.uicommon.utils.TimeUtils
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.model.ZmBuddyMetaInfo
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy
import us.zoom.zphone.ZMPhoneSearchHelper
import us.zoom.zphone.ZPhoneFeatures
import us.zoom.zphone.utils.pbx.PbxUtils
import us.zoom.zphone.zpbx.CmmBillingHourBean
import us.zoom.zphone.zpbx.CmmSIPRecordingItemBean
import us.zoom.zphone.zpbx.ui.billing.BillingManager
import us.zoom.zphone.zpbx.ui.billing.BillingRecord

/**
 * One row of the call history: the engine's call log entry, with what the list keeps beside it:
 * the recording once it is loaded, whether the entry is still in the open call log view, and the
 * name shown for the other party, looked up among the contacts and kept until a contact change
 * clears it.
 */
class CallLogBean(private val callLog: CmmCallLog) {

    private var recording = CmmSIPRecordingItemBean("")
    private var inCurrentView = true

    /** The name found for the other party; null until looked up, or after a change cleared it. */
    private var displaySearchName: String? = null

    /** The search found no contact, so the name is the engine's (or the number). */
    private var isSearchNameDefault = false

    /** The contact the name was found on, whose picture the row shows. */
    private var displayBuddy: ZoomBuddy? = null
    private var lastShownName: String? = null
    private var needClearLocalName = false
    private var presenceChanged = false
    private var callSummaryStatus = callLog.summaryStatus

    fun getId(): String? = callLog.getId()

    fun getCallId(): String? = callLog.getCallId()

    fun getPeerPhoneNumber(): String? = callLog.getPeerNumber()

    fun getPeerJid(): String? = callLog.getPeerJid()

    fun getRecordingId(): String? = callLog.getRecordingId()

    fun getDuration(): Long = callLog.getDuration()

    /** The call's billing record (bill-to party, client code, notes), or null when the call was not billed. */
    fun getBillingBean(): BillingRecord? = BillingManager.getBillingRecord(getCallId())

    /** Whether the call's recording has its transcript (transcript state 1, as the copy action reads it). */
    fun hasTranscript(): Boolean = recording.transcriptStatus == 1

    /** The call summary state as last read from the engine (0 none, 1 to request, 2 ready, 4 failed). */
    fun getCallSummaryStatus(): Int = callSummaryStatus

    /** Reads the call summary state from the engine again. */
    fun refreshCallSummaryStatus() {
        callSummaryStatus = callLog.summaryStatus
    }

    /** When the call was made, as the engine gives it (seconds, or milliseconds where ZPhoneFeatures says so). */
    fun getCreateTime(): Long = callLog.getCreateTime()

    /** The other party as a contact card (by chat id, else by number), or null when no contact matches. */
    fun getBuddyMetaInfo(): ZmBuddyMetaInfo? = ZMPhoneSearchHelper.getInstance().getBuddyMetaInfo(getPeerJid(), getPeerPhoneNumber())

    fun getCallType(): Int = callLog.getCallType()

    fun isHiddenNumber(): Boolean = callLog.isHiddenNumber()

    fun isDeleted(): Boolean = callLog.isDeleted()

    fun isMissedCall(): Boolean = callLog.isMissedCall()

    fun isE2eeCall(): Boolean = callLog.isE2eeCall()

    fun isParked(): Boolean = callLog.isParked()

    fun getParkTime(): Long = callLog.getParkTime()

    fun hasParkTime(): Boolean = callLog.getParkTime() > 0

    fun getSummaryId(): String? = callLog.getSummaryId()

    fun getSummaryCount(): Int = callLog.getSummaryCount()

    fun hasRecordingPermission(): Boolean = callLog.hasRecordingPermission()

    fun isSpamCheckSkipped(): Boolean = callLog.isSpamCheckSkipped()

    fun getBillingHour(): CmmBillingHourBean? = callLog.getBillingHour()

    /** Whether the call is being billed in this run of the app. */
    fun hasBillingRecord(): Boolean = BillingManager.BillingLogger.getBillingRecord(getCallId()) != null

    fun getRecording(): CmmSIPRecordingItemBean = recording

    fun setRecording(recording: CmmSIPRecordingItemBean) {
        this.recording = recording
    }

    fun setInCurrentView(inCurrentView: Boolean) {
        this.inCurrentView = inCurrentView
    }

    /** A row whose call left the open view no longer acts on a click. */
    fun isDisabled(): Boolean = !inCurrentView

    /**
     * When the call was made, as the device shows a day and time (or the time alone); null when
     * the engine gave no time.
     */
    fun getTimeDescription(withDate: Boolean): String? {
        val createTime = callLog.getCreateTime()
        if (createTime <= 0) {
            return null
        }
        val millis = if (ZPhoneFeatures.isCreateTimeInMillis()) createTime else createTime * 1000
        val context = ZmBaseApplication.getAppContext()
        return if (withDate) TimeUtils.formatDateTime(context, millis) else TimeUtils.formatTime(context, millis)
    }

    /**
     * The other party's name: a contact found for the number, else the engine's name for it, else
     * the number. The result is kept until cleared.
     */
    fun getDisplayName(): String? {
        displaySearchName?.let { return it }
        val buddy = ZMPhoneSearchHelper.getInstance().searchByPhoneNumber(getPeerPhoneNumber(), true, true)
        val buddyName = buddy?.getScreenName()
        if (!buddyName.isNullOrEmpty()) {
            displayBuddy = buddy
            isSearchNameDefault = false
            displaySearchName = buddyName
        } else {
            isSearchNameDefault = true
            displaySearchName = callLog.getPeerName().takeUnless { it.isNullOrEmpty() } ?: getFallbackName()
        }
        return displaySearchName
    }

    /** The number as the phone screens show it (what a row without a name shows). */
    fun getFallbackName(): String? = PbxUtils.formatPhoneNumber(getPeerPhoneNumber())

    fun hasDisplaySearchName(): Boolean = displaySearchName != null

    fun isDisplaySearchNameInDefault(): Boolean = displaySearchName != null && isSearchNameDefault

    fun clearDisplaySearchName() {
        displaySearchName = null
    }

    fun hasDisplayAvatar(): Boolean = displayBuddy != null

    fun clearDisplayAvatar() {
        displayBuddy = null
    }

    /** Whether the name differs from the one last asked for here; each change is told once. */
    fun isDisplayNameChanged(): Boolean {
        val name = getDisplayName()
        val changed = lastShownName != null && name != lastShownName
        lastShownName = name
        return changed
    }

    /** The name was cleared and has to be looked up again. */
    fun needReloadSearchName(): Boolean = displaySearchName == null

    fun isNeedClearLocalName(): Boolean = needClearLocalName

    fun setNeedClearLocalName(needClearLocalName: Boolean) {
        this.needClearLocalName = needClearLocalName
    }

    /** Drops the name found among the device's contacts, so the next look-up finds it anew. */
    fun clearLocalName() {
        displaySearchName = null
        displayBuddy = null
    }

    fun isPresenceChanged(): Boolean = presenceChanged

    fun setPresenceChanged(presenceChanged: Boolean) {
        this.presenceChanged = presenceChanged
    }

    /** The name came from a contact, so nothing more has to be asked for it. */
    fun isNameQueried(): Boolean = displaySearchName != null && !isSearchNameDefault

    /** The other party is a chat contact whose card the messenger does not hold yet. */
    fun needQueryBuddyName(): Boolean {
        val jid = getPeerJid()
        return !jid.isNullOrEmpty() && MessengerModule.getInstance().zoomMessenger?.getBuddyWithJID(jid) == null
    }

    /** The other party's card is held but has no name in it yet. */
    fun needQueryContactName(): Boolean {
        val jid = getPeerJid()
        if (jid.isNullOrEmpty()) {
            return false
        }
        val buddy = MessengerModule.getInstance().zoomMessenger?.getBuddyWithJID(jid) ?: return false
        return buddy.getScreenName().isNullOrEmpty()
    }

    override fun toString(): String = "CallLogBean(id=${getId()}, callId=${getCallId()})"
}
