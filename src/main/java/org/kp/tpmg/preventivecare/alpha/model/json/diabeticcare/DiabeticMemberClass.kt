/*
 * Mutable pair of mrn and memberSortId, starting empty and at 0.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.diabeticcare

class DiabeticMemberClass {
    var memberSortId: Int = 0
    var mrn: String = ""

}
