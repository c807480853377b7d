package us.zoom.zphone.zpbx.ui.billing

import android.os.SystemClock

/**
 * The billing of one call: its state, and whether the billable time counts from the call's start
 * (rather than from the moment billing was started); who the time is billed to (a number, or a
 * contact's name with its chat id), the client code, the notes and the billable-hours limit that
 * the billing details pages save, and the billable time so far.
 */
class BillingRecord(
    val callId: String,
    var billableState: BillableState,
    val isBillableFromCall: Boolean
) {
    /** The bill-to party: a phone number, or the name of the contact it belongs to. */
    var phoneNumber: String? = null

    /** The chat id of the bill-to contact; null while the bill-to is a bare number. */
    var buddyJid: String? = null

    var clientCode: String? = null

    var billingNotes: String? = null

    /** The billable hours the user set by hand, in milliseconds; null until set. */
    var billableLimitMillis: Long? = null

    /** Billable time counted before the clock last started. */
    private var countedMillis = 0L

    /** When the clock last started ([SystemClock.elapsedRealtime]); null while it is stopped. */
    private var runningSince: Long? = SystemClock.elapsedRealtime()

    /** The billable time so far: the paused time is not counted. */
    val elapsedMillis: Long
        get() = countedMillis + (runningSince?.let { SystemClock.elapsedRealtime() - it } ?: 0L)

    /** Stops the clock, keeping the time counted so far. */
    fun stopClock() {
        countedMillis = elapsedMillis
        runningSince = null
    }

    /** Starts the clock again from now. */
    fun startClock() {
        if (runningSince == null) {
            runningSince = SystemClock.elapsedRealtime()
        }
    }
}
