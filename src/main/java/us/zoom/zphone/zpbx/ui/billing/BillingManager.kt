package us.zoom.zphone.zpbx.ui.billing

import us.zoom.zphone.ZPhoneFeatures

/**
 * Billable time of the user's calls, kept per call id while the app runs.
 */
object BillingManager {

    /** Whether the account bills calls' time to clients. */
    @JvmStatic
    fun isBillingEnabled(): Boolean = ZPhoneFeatures.isBillingEnabled()

    /**
     * Starts and looks up the billing records of calls.
     */
    object BillingLogger {

        private val records = HashMap<String, BillingRecord>()

        /** Starts billing the call from this moment; a call already billed keeps its record. */
        @JvmStatic
        fun startBillingFromNow(callId: String?) {
            startBilling(callId, false)
        }

        /** Starts billing the call from its beginning; a call already billed keeps its record. */
        @JvmStatic
        fun startBillingFromBeginning(callId: String?) {
            startBilling(callId, true)
        }

        @JvmStatic
        fun getBillingRecord(callId: String?): BillingRecord? =
            callId?.let { synchronized(records) { records[it] } }

        private fun startBilling(callId: String?, fromCall: Boolean) {
            if (callId.isNullOrEmpty()) {
                return
            }
            synchronized(records) {
                if (!records.containsKey(callId)) {
                    records[callId] = BillingRecord(callId, BillableState.START, fromCall)
                }
            }
        }
    }
}
