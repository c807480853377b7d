/*
 * Carries the terms-of-service and privacy URLs for a GDPR confirmation dialog, with a mutable
 * type choosing its case.
 */
package us.zoom.component.businessline.meeting.business.dialog.params

data class GDPRConfirmParam(
    private val requestCode: Int = 0,
    val tosUrl: String,
    val privacyUrl: String,
    var type: GDPRConfirmType) {

    /** The GDPR dialog's name for type. */
    fun getTypeValue(): GDPRConfirmType = type

    enum class GDPRConfirmType {
        SIGN_IN, JOIN_MEETING, CANNOT_JOIN_MEETING
    }
}
