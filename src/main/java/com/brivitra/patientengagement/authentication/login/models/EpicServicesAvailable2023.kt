/*
 * Holds only five bits of its own mask, so a mask of 1L shl 5 decodes to an empty set.
 */
package com.brivitra.patientengagement.authentication.login.models

internal enum class EpicServicesAvailable2023(override val value: Long) : IFeatureBit {
    MO_APPOINTMENT_TICKET_DECLINE(1L shl 4),
    BDSD_MO_TEST_RESULTS(1L shl 6),
    PERSONAL_NOTES(1L shl 8),
    MO_PROVIDER_FINDER(1L shl 9),
    NPP_FDI_LINK(1L shl 16)
    ;

    companion object : FeatureBit<EpicServicesAvailable2023>(entries)
}
