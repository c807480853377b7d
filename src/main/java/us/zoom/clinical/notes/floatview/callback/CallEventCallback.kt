package us.zoom.clinical.notes.floatview.callback

/**
 * What the clinical notes' float page passes on to the clinical notes page that set it (through
 * FloatViewWebViewManger.setCallEvent): the meeting ended with the note's value, the call's state
 * changed, or a message for the page.
 */
interface CallEventCallback {
    fun onEndMeeting(value: String)

    fun onCallStateChanged()

    fun onMessage(value: String)
}
