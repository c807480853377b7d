/*
 * Declares six flags whose values are successive powers of two from 1 to 32, so each has its own
 * bit.
 */
package com.brivitra.patientengagement.authentication.login.models

@Suppress("UNUSED_PARAMETER")
internal enum class EpicServicesAvailable2014(override val value: Long) : IFeatureBit {
    /**
     * For example, Insurance is 1 shl 4 = 16, the fifth bit.
     */
    CustomFeatures(1), PatientEnteredFlowsheets(1L shl 1), GetMedications(1L shl 2), AutoWaitList(1L shl 3), Insurance(1L shl 4), GoogleFitMultiRow(1L shl 5);
    companion object: FeatureBit<EpicServicesAvailable2014>(EpicServicesAvailable2014.entries)
}
