/*
 * Wraps member entries in a list that starts empty, never null.
 */
package org.kp.tpmg.preventivecare.alpha.model

class MemberListForMessageCount {
    var memberList: List<MemberDataForMsgCount> = ArrayList()
}
