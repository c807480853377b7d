/*
 * Declares one flag, HealthAdvisoriesSorted, with value 1, and a FeatureBit companion built from
 * its entries.
 */
package com.brivitra.patientengagement.authentication.login.models

@Suppress("UNUSED_PARAMETER")
internal enum class EpicServicesAvailable2013(override val value: Long) : IFeatureBit {
    HealthAdvisoriesSorted(1);
    companion object: FeatureBit<EpicServicesAvailable2013>(EpicServicesAvailable2013.entries)
}
