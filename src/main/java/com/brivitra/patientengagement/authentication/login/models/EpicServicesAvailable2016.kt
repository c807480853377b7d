/*
 * Maps single bits of a Long mask to named members, and the companion's toEnumSet keeps each
 * member whose bit is set, so bits 6 and 7 are dropped.
 */
package com.brivitra.patientengagement.authentication.login.models

internal enum class EpicServicesAvailable2016(override val value: Long) : IFeatureBit {
    PUSH_NOTIFICATIONS(1L shl 0),
    CLINICAL_INFO(1L shl 1),
    PREFERENCES_EDIT(1L shl 2),
    ALERTS(1L shl 3),
    SPLIT_MESSAGES(1L shl 4),
    TEST_RESULTS_LIST(1L shl 5),
    PROVIDER_PHOTOS(1L shl 8),
    GET_PREFERENCES(1L shl 9),
    PATIENT_FRIENDLY_NAME(1L shl 10);

    companion object : FeatureBit<EpicServicesAvailable2016>(entries)
}
