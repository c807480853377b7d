/*
 * Names single bits of its own Long mask, decoded through the companion's toEnumSet; bits 6 and 8
 * and everything above bit 9 are ignored.
 */
package com.brivitra.patientengagement.authentication.login.models

internal enum class EpicServicesAvailable2020(override val value: Long) : IFeatureBit {
    MO_MESSAGES(1L shl 0),
    MO_SHORTCUT_PERSONALIZATION(1L shl 1),
    EXPLORE_MORE_AUDITING(1L shl 2),
    COVID_STATUS(1L shl 3),
    MO_CONTACT_VERIFICATION(1L shl 4),
    MO_TO_DO_CHANGE_DETAILS(1L shl 5),
    BRANDING_PATHS_LOOKUP(1L shl 7),
    TO_DO_PERSISTENT_QUESTIONNAIRES(1L shl 9),
    ;

    companion object : FeatureBit<EpicServicesAvailable2020>(entries)
}
