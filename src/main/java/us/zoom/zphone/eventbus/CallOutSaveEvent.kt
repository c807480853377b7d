package us.zoom.zphone.eventbus

/**
 * Posted when the user has entered the verification code of a new call-out number: the call-out
 * setting page saves its form with this code and how it was sent (0 text, 1 call).
 */
class CallOutSaveEvent(val verificationCode: String, val verificationType: Int)
