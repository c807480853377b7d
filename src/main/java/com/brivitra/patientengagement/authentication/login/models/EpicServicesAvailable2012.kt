/*
 * Declares a single flag, BillingServices, in the lowest bit (value 1), with a FeatureBit
 * companion.
 */
package com.brivitra.patientengagement.authentication.login.models

@Suppress("UNUSED_PARAMETER")
internal enum class EpicServicesAvailable2012(override val value: Long) : IFeatureBit {
    BillingServices(1)
    ;
    companion object: FeatureBit<EpicServicesAvailable2012>(EpicServicesAvailable2012.entries)
}
