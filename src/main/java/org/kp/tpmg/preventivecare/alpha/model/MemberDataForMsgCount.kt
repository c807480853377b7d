/*
 * Holds a member's relId and mrn as strings, both starting empty.
 */
package org.kp.tpmg.preventivecare.alpha.model

class MemberDataForMsgCount {
    var relId: String = ""
    var mrn: String = ""
}
