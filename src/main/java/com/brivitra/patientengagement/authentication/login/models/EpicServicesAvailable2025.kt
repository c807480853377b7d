/*
 * Names three bits of its own Long mask, decoded through the companion's toEnumSet.
 */
package com.brivitra.patientengagement.authentication.login.models

internal enum class EpicServicesAvailable2025(override val value: Long) : IFeatureBit {
    MYCHART_EPIC_FUN_FACTS(1L shl 0),
    MYCHART_PREVIEW_FEATURES(1L shl 3),
    ORGAN_DONOR(1L shl 13),
    ;

    companion object : FeatureBit<EpicServicesAvailable2025>(entries)
}
