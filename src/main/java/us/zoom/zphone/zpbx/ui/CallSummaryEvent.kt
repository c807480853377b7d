package us.zoom.zphone.zpbx.ui

/** The call summary of the call history entry [callId] changed; for the phone tab's page [tabIndex] (0: the call history). */
data class CallSummaryEvent(val tabIndex: Int, val callId: String?)
