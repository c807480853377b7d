package us.zoom.zphone.zpbx.ui.efax

/** The fax service's answer to a send: its state (0 when it went) and whom it failed to reach. */
data class FaxSendResult(val sendState: Int, val failedRecipients: List<FailedRecipient>?) {

    data class FailedRecipient(val name: String, val number: String)
}
