package com.brivitra.patientengagement.authentication.login.models

/**
 * Names single bits of its own Long mask, and the companion's toEnumSet turns a mask into the set
 * of members whose bit is set.
 */
internal enum class EpicServicesAvailable2021(override val value: Long) : IFeatureBit {
    TO_DO_PATIENT_CREATED_TASK_SECURITY_POINTS(1L shl 0),
    /**
     * Bits 1, 2, 7, 14, 19 and 21 have no member, so a mask of 0b1111 decodes to
     * TO_DO_PATIENT_CREATED_TASK_SECURITY_POINTS and UPCOMING_ORDERS.
     */
    UPCOMING_ORDERS(1L shl 3),
    HP_REMOVE_FUN_ICONS(1L shl 4),
    HOW_TO_VIDEOS(1L shl 5),
    MO_PERSONAL_INFORMATION(1L shl 6),
    MO_TO_DO(1L shl 8),
    MO_IMMUNIZATIONS(1L shl 9),
    MO_EDUCATION(1L shl 10),
    COVID_PDF(1L shl 11),
    PRELOGIN_COVID_STATUS(1L shl 12),
    EMMI_EDUCATION(1L shl 13),
    COVID_REGISTRY_QUERY(1L shl 15),
    HOME_PAGE_MENU_AUDIT(1L shl 16),
    APPLE_WATCH_SNOWFLAKE(1L shl 17),
    COVID_VACCINE_RECONCILIATION(1L shl 18),
    COVID_TEST_RESULTS(1L shl 20),
    COVID_CREDENTIALS_HOW_TO_VIDEO(1L shl 22),
    COVID_STATUS_ALWAYS_ON(1L shl 23),
    ;

    companion object : FeatureBit<EpicServicesAvailable2021>(entries)
}
