package epic.mychart.android.library.healthsummary

/**
 * This interface defines the reconcilation status of a Health Summary Item for a Patient
 *
 */
interface IHealthSummaryPatientUpdate {

    /**
     * 0 - For Reconciled entry, an entry that the Patient has already reconciled to their chart.
     * 1 - For Added entry, an entry that is added by the Patient.
     * 3 - For Removed entry, an entry that is removed by the Patient.
     */
    /**
     * Gets the entry status.
     */
    val status: UpdateStatus

    /**
     * Reconciliation status of a Health Summary Item.
     */
    enum class UpdateStatus(val status: Int) {
        /**
         * For Reconciled entry, an entry that the Patient has already reconciled to their chart.
         */
        RECONCILED(0),

        /**
         * For Added entry, an entry that is added by the Patient.
         */
        ADDED(1),

        /**
         * For Removed entry, an entry that is removed by the Patient.
         */
        REMOVED(3);

        companion object {
            @JvmStatic
            fun fromInt(num: Int): UpdateStatus {
                return findByStatus(num)
            }

            private fun findByStatus(num: Int): UpdateStatus {
                // first() throws NoSuchElementException when no entry matches, for example for 2.
                return values().first { element -> element.status == num }
            }
        }
    }
}
