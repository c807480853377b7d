/*
 * Enumerates three send modes, DISABLE, CHAT and SMS, with no fields or behavior of their own.
 */
package us.zoom.business.sip

enum class SipIncomeDeclineWithMsgSendType {
    DISABLE,
    CHAT,
    SMS,
}
