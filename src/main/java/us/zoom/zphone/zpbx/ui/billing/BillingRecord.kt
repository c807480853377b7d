package us.zoom.zphone.zpbx.ui.billing

/**
 * The billing of one call: its state, and whether the billable time counts from the call's start
 * (rather than from the moment billing was started).
 */
class BillingRecord(
    val callId: String,
    var billableState: BillableState,
    val isBillableFromCall: Boolean
)
