/*
 * Names single bits of a separate Long mask, decoded into an EnumSet through the companion's
 * toEnumSet; bits 11 and 13 have no member and are ignored.
 */
package com.brivitra.patientengagement.authentication.login.models

internal enum class EpicServicesAvailable2018(override val value: Long) : IFeatureBit {
    LOGOUT(1L shl 0),
    SENT_MESSAGES(1L shl 1),
    MO_BILLING(1L shl 2),
    COMMUNITY_MANAGE_EXTERNAL_ACCOUNTS(1L shl 3),
    MYC3_NOTIFICATION_SETTINGS(1L shl 4),
    ON_MY_WAY(1L shl 5),
    MO_SYMPTOMCHECKER(1L shl 6),
    RECENT_ENCOUNTER_ALERT(1L shl 7),
    MO_LETTERS(1L shl 8),
    WEB_ONLY_ALERT_JUMP(1L shl 9),
    /**
     * This TREATMENT_TEAM is bit 10 of this mask, while EpicServicesAvailable2019 has its own
     * TREATMENT_TEAM at bit 17, and the two are distinct enum types, so a check must use the
     * constant from the set that decoded that mask.
     */
    TREATMENT_TEAM(1L shl 10),
    EDUCATION(1L shl 12),
    HAPPENING_SOON(1L shl 14),
    NEW_EMAIL_VALIDATE_API(1L shl 15),
    PHARMACY_FILTERING(1L shl 16),
    ENCOUNTER_PROBLEM_LIST(1L shl 17),
    NPP_MOBILE_OPTIMIZED_JUMP(1L shl 18),
    ENCOUNTERSPECIFIC_MEDICATIONS(1L shl 19),
    ENABLE_SECONDARY_LOGIN_WITHOUT_PASSWORD(1L shl 20),
    XORG_TELEHEALTH(1L shl 21),
    MO_HAPPYTOGETHER(1L shl 22),
    MO_PREMIUM_BILLING(1L shl 23),
    MO_DIRECT_URL(1L shl 24),
    MYCVC_TIMEZONE_CUSTOMIZATION(1L shl 25),
    ;

    companion object : FeatureBit<EpicServicesAvailable2018>(entries)
}
