package us.zoom.zphone.zpbx.ui.emergencycall

/** What the emergency address picker's requests report to it. */
sealed class ServerEvent {
    /** The list could not be had from the phone service. */
    object RequestFailed : ServerEvent()
}
