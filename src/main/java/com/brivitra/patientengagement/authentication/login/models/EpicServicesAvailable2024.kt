/*
 * Names bits of its own Long mask, decoded by the companion's toEnumSet. MYCHART_CENTRAL_V1 is
 * negative, so its value has bit 31 and every higher bit set, and any mask with a bit at 31 or
 * above, such as 1L shl 40, includes it.
 */
package com.brivitra.patientengagement.authentication.login.models

internal enum class EpicServicesAvailable2024(override val value: Long) : IFeatureBit {
    MO_TRACK_MY_HEALTH(1L shl 0),
    MYCHART_CENTRAL(1L shl 2),
    HEALTH_CONNECT(1L shl 4),
    PAST_VISIT_DETAILS(1L shl 5),
    MO_PAPERLESS_SETTINGS(1L shl 6),
    REMOTE_PROXY_ACCESS(1L shl 7),
    EXPANDED_HOMEPAGE_SHORTCUTS(1L shl 8),
    PATIENT_ACCESS_UPDATES(1L shl 10),
    MO_HEALTH_SUMMARY(1L shl 11),
    OIDC_FEDERATED_LOGOUT(1L shl 12),
    SECONDARY_LOGIN_OFF_SWITCH(1L shl 13),
    VISITS_LIST_SECURITY(1L shl 14),
    SHOULD_USE_ORG_LOGO_CE(1L shl 15),
    MO_SHARE_EVERYWHERE(1L shl 16),
    MYCHART_SEARCH(1L shl 18),
    MYCHART_CENTRAL_ON(1L shl 19),
    MYCHART_CENTRAL_DTC(1L shl 20),
    DRIVING_DIRECTIONS_CONSENT_ENABLED(1L shl 21),
    DECLUTTERED_QNR_NAVIGATION_BUTTONS(1L shl 23),
    MO_ONLY_LINKED_DEVICES(1L shl 25),
    MO_CHANGE_PASSWORD(1L shl 27),
    HEALTH_CONNECTIONS(1L shl 28),
    PERSONALIZE_ENABLED_FRIENDS_AND_FAMILY(1L shl 30),
    // Sign-extended 32-bit high bit
    MYCHART_CENTRAL_V1(-(1L shl 31)),
    ;

    /**
     * The companion passes this enum's entries to FeatureBit, so calls such as
     * EpicServicesAvailable2024.toEnumSet(mask) decode against this set.
     */
    companion object : FeatureBit<EpicServicesAvailable2024>(entries)
}
