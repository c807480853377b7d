/*
 * Names single bits of its own Long mask, which the companion decodes the same way as the 2016
 * set.
 */
package com.brivitra.patientengagement.authentication.login.models

internal enum class EpicServicesAvailable2017(override val value: Long) : IFeatureBit {
    /**
     * Bits 0 and 10 have no member and are ignored, so a mask of 0b11 (bits 0 and 1) decodes to
     * just MESSAGE_VIEWERS.
     */
    MESSAGE_VIEWERS(1L shl 1),
    GEOLOCATION_SIGNIN(1L shl 2),
    VISIT_GUIDE(1L shl 3),
    APPOINTMENT_FDI_LINKS(1L shl 4),
    HAPPY_TOGETHER(1L shl 5),
    PASSWORD_SERVICES(1L shl 6),
    EXTERNALBILLINGPAGE(1L shl 7),
    CARETEAM_SCHEDULING(1L shl 8),
    PATIENT_ESTIMATES(1L shl 9),
    MARK_HMTOPIC_COMPLETE(1L shl 11),
    MED_LEVEL_COMMENTS(1L shl 12),
    MYC3_PERSONALIZATION(1L shl 13),
    TODO(1L shl 14),
    EVISIT(1L shl 15),
    CAMPAIGNS(1L shl 16),
    SHARE_EVERYWHERE(1L shl 17),
    GOOGLE_FIT(1L shl 18),
    TICKET_SCHEDULING(1L shl 19),
    ;

    companion object : FeatureBit<EpicServicesAvailable2017>(entries)
}
