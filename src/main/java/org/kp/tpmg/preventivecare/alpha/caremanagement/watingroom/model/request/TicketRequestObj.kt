/*
 * Adds mrn and redirect URLs; reading any unassigned lateinit field throws.
 */
package org.kp.tpmg.preventivecare.alpha.caremanagement.watingroom.model.request

class TicketRequestObj : WaitingRoomBaseRequest() {
    lateinit var mrn: String
    lateinit var callbackUrl: String
    lateinit var expiredUrl: String
}
