package us.zoom.zphone.zpbx.ui

import us.zoom.zphone.zpbx.CmmSIPMediaFileItemBean

/**
 * One row of the phone history as the history list, its cover views and the chat voicemail card
 * hand it on: whose call or voicemail it is, the number and line a call back uses, the call
 * summary it has, its media file, and the playback state a card leaves for the cover that opens
 * from it (and whether the cover starts playing by itself).
 */
class CallHistoryItem {
    var id: String? = null
    var callId: String? = null
    var sessionId: String? = null

    var number: String? = null
    var displayName: String? = null
    var lineId: String? = null

    var isMissedCall = false
    var isCallDisabled = false
    var isEncrypted = false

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
}
