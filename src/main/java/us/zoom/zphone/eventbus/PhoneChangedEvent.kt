package us.zoom.zphone.eventbus

/**
 * Posted when a verification code has been sent to a new call-out number: the number, its
 * international form, its country's ISO code and the id of the verification request.
 */
class PhoneChangedEvent(
    val phone: String,
    val formatPhone: String,
    val countryCode: String,
    val requestId: String?,
)
