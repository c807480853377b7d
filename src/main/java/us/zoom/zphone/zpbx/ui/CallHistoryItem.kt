package us.zoom.zphone.zpbx.ui

import us.zoom.zphone.zpbx.CmmSIPMediaFileItemBean
import us.zoom.zphone.zpbx.VoiceMailHistoryBean
import us.zoom.zphone.zpbx.history.CallLogBean

/**
 * One row of the phone history as the history list, its cover views and the chat voicemail card
 * hand it on: whose call or voicemail it is, the number and line a call back uses, the call
 * summary it has, its media file, and the playback state a card leaves for the cover that opens
 * from it (and whether the cover starts playing by itself).
 */
class CallHistoryItem() {

    /** A voicemail of the phone history, as the engine's voicemail service describes it. */
    constructor(voicemail: VoiceMailHistoryBean) : this() {
        id = voicemail.id
    }

    /**
     * A call of the call history: its entry and call ids, the other party's number and the name
     * shown for it, its call summary, and whether it was missed or its number is hidden (no call
     * back then).
     */
    constructor(callLog: CallLogBean) : this() {
        id = callLog.getId()
        callId = callLog.getCallId()
        number = callLog.getPeerPhoneNumber()
        displayName = callLog.getDisplayName()
        isMissedCall = callLog.isMissedCall()
        isCallDisabled = callLog.isHiddenNumber()
        isEncrypted = callLog.isE2eeCall()
        callSummaryId = callLog.getSummaryId()
    }

    var id: String? = null
    var callId: String? = null
    var sessionId: String? = null

    var number: String? = null
    var displayName: String? = null
    var lineId: String? = null

    /** The caller's phone (SIP) address, and whether a call to it starts with video. */
    var sip: String? = null
    var isCameraOn = false

    var isMissedCall = false
    var isCallDisabled = false
    var isEncrypted = false
    var isUnread = false

    var callSummaryId: String? = null
    var summaryStatus = 0

    var mediaFile: CmmSIPMediaFileItemBean? = null
    var autoPlay = false
    var playbackKey: String? = null
    var playbackPosition = 0
    var wasPlaying = false
    var isPlayRequested = false
    var shouldHideContent = false

    var isReady = false
    var isExpanded = false
    var removed = false

    /** A voicemail with a media file is played from that file once downloaded; others from the address the engine gives. */
    fun isLocalPlayable(): Boolean = mediaFile != null

    fun isMediaFileDownloaded(): Boolean = mediaFile?.isFileExist() == true
}
