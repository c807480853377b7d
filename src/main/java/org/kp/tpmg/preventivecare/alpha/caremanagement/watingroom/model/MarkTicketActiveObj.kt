/*
 * Carries a ticket-activation outcome: failure flag plus status code, zero until set.
 */
package org.kp.tpmg.preventivecare.alpha.caremanagement.watingroom.model

class MarkTicketActiveObj {
    var isAPIManagerFail: Boolean = false
    var statusCode = 0
}
