/*
 * Declares three flags with values 1, 2 and 4, one bit each, so a Long can hold any combination.
 */
package com.brivitra.patientengagement.authentication.login.models

@Suppress("UNUSED_PARAMETER")
internal enum class EpicServicesAvailable2015(override val value: Long) : IFeatureBit {
    MobileOptimizedWeb(1), CheckMessageReply(1L shl 1), NonPatientBilling(1L shl 2);

    companion object: FeatureBit<EpicServicesAvailable2015>(EpicServicesAvailable2015.entries)
}
