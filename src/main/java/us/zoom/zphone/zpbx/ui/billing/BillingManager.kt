package us.zoom.zphone.zpbx.ui.billing

import us.zoom.zphone.ZPhoneFeatures

/**
 * Billable time of the user's calls, kept per call id while the app runs.
 */
object BillingManager {

    /** Whether the account bills calls' time to clients. */
    @JvmStatic
    fun isBillingEnabled(): Boolean = ZPhoneFeatures.isBillingEnabled()

    /** The billing record of the call, or null when the call is not billed. */
    @JvmStatic
    fun getBillingRecord(callId: String?): BillingRecord? = BillingLogger.getBillingRecord(callId)

    /** Saves the billing details of a call in progress (see [BillingLogger.saveBilling]). */
    @JvmStatic
    fun updateBillingInfo(
        callId: String?, billableLimitMillis: Long?, clientCode: String?, billingNotes: String?,
        phoneNumber: String?
    ) {
        BillingLogger.saveBilling(callId, billableLimitMillis, clientCode, billingNotes, phoneNumber)
    }

    /** Saves who a call in progress is billed to (see [BillingLogger.saveContact]). */
    @JvmStatic
    fun updateBillTo(callId: String?, buddyJid: String?, phoneNumber: String?) {
        BillingLogger.saveContact(callId, buddyJid, phoneNumber)
    }

    /** Pauses the billing of the call: the time until it resumes is not billed. */
    @JvmStatic
    fun pauseBilling(callId: String?) {
        val record = getBillingRecord(callId) ?: return
        record.stopClock()
        record.billableState = BillableState.PAUSE
    }

    /** Resumes the paused billing of the call. */
    @JvmStatic
    fun resumeBilling(callId: String?) {
        val record = getBillingRecord(callId) ?: return
        record.startClock()
        record.billableState = BillableState.RESUME
    }

    /** The call's billable time so far in milliseconds, or null when the call is not billed. */
    @JvmStatic
    fun getBillableDuration(callId: String?): Long? = getBillingRecord(callId)?.elapsedMillis

    /**
     * Makes the billing record of the past call [callId] ready for its edit page
     * (BillingDetailsEditFragment, which reads the record): a call without one ([noBillingRecord])
     * gets a finished record billed to [displayName], else [displayNumber]. A call with a record
     * keeps it as it is. The call's time and duration and the history entry are not kept: the
     * record counts its own time.
     */
    @JvmStatic
    fun prepareBillingDetails(
        callId: String?, @Suppress("UNUSED_PARAMETER") record: BillingRecord?, noBillingRecord: Boolean,
        displayName: String?, displayNumber: String?, @Suppress("UNUSED_PARAMETER") createTime: Long,
        @Suppress("UNUSED_PARAMETER") durationMillis: Long, @Suppress("UNUSED_PARAMETER") callLogId: String?
    ) {
        if (!noBillingRecord) {
            return
        }
        BillingLogger.startBillingFromBeginning(callId)
        BillingLogger.saveContact(callId, null, if (displayName.isNullOrEmpty()) displayNumber else displayName)
        BillingLogger.finishCall(callId)
    }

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

        /**
         * Saves the billing details of the call: each value given (not null) replaces the saved
         * one. The bill-to [phoneNumber] is always saved.
         */
        @JvmStatic
        fun saveBilling(
            callId: String?, billableLimitMillis: Long?, clientCode: String?, billingNotes: String?,
            phoneNumber: String?
        ) {
            val record = getBillingRecord(callId) ?: return
            billableLimitMillis?.let { record.billableLimitMillis = it }
            clientCode?.let { record.clientCode = it }
            billingNotes?.let { record.billingNotes = it }
            record.phoneNumber = phoneNumber
        }

        /** Saves who the call is billed to: the contact's chat id (null for a bare number) and name or number. */
        @JvmStatic
        fun saveContact(callId: String?, buddyJid: String?, phoneNumber: String?) {
            val record = getBillingRecord(callId) ?: return
            record.buddyJid = buddyJid
            record.phoneNumber = phoneNumber
        }

        /** Ends the billing of the call: its clock stops and the record is final. */
        @JvmStatic
        fun finishCall(callId: String?) {
            val record = getBillingRecord(callId) ?: return
            record.stopClock()
            record.billableState = BillableState.TERMINATE
        }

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
