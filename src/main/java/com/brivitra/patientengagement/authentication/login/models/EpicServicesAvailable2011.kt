/*
 * Declares one feature flag, TestResultDetailsWithAddenda, with value 1, behind a FeatureBit
 * companion over its entries.
 */
package com.brivitra.patientengagement.authentication.login.models

@Suppress("UNUSED_PARAMETER")
internal enum class EpicServicesAvailable2011(override val value: Long) : IFeatureBit {

    TestResultDetailsWithAddenda(1);

    companion object: FeatureBit<EpicServicesAvailable2011>(EpicServicesAvailable2011.entries)
}
