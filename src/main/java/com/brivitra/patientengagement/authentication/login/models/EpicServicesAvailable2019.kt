/*
 * Names single bits of its own Long mask, with names used exactly as they stand, and the
 * companion's toEnumSet returns every member whose bit is set.
 */
package com.brivitra.patientengagement.authentication.login.models

internal enum class EpicServicesAvailable2019(override val value: Long) : IFeatureBit {
    SCREENINGS(1L shl 0),
    HomePage(1L shl 1),
    TwoFactorOptIn(1L shl 2),
    MO_MY_DOCUMENTS(1L shl 3),
    MO_MEDICATIONS(1L shl 4),
    HMScheduling(1L shl 5),
    CUSTOMER_SERVICE_MESSAGES(1L shl 6),
    PANEL_APPOINTMENTS(1L shl 7),
    PATIENT_CREATED_TASK(1L shl 8),
    PushNotificationDeepLink(1L shl 9),
    TODO_PROGRESS(1L shl 10),
    NewCommunityConnectionAlert(1L shl 11),
    H2GActions(1L shl 12),
    MYC3_TASK_TYPE_NOTIFICATIONS(1L shl 13),
    H2GPPR2D2(1L shl 14),
    /**
     * Bit 15 has no member, so a mask of (1L shl 15) or (1L shl 16) decodes to just
     * UPCOMING_ED_VISITS.
     */
    UPCOMING_ED_VISITS(1L shl 16),
    TREATMENT_TEAM(1L shl 17),
    GENERIC_MO_JUMP(1L shl 18),
    PAST_ADMISSIONS(1L shl 19),
    H2GAffiliateBranding(1L shl 20),
    H2GPP_ASYN_LOADING(1L shl 21),
    UseHomePage(1L shl 22)
    ;

    companion object : FeatureBit<EpicServicesAvailable2019>(entries)
}
