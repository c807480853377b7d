/*
 * Holds one string flag, isDiabetesDismissed, which starts as "no".
 */
package org.kp.tpmg.preventivecare.alpha.model.json.diabeticcare

class DismissedDiabetesClass {
    var isDiabetesDismissed: String = "no"
}
