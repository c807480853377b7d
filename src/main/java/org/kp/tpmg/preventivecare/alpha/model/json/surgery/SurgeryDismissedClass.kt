/*
 * Plain holder for a surgery product's dismissal state; the dismissed flag is kept as text, not a
 * Boolean.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.surgery

/**
 * Surgery dismissed class
 */
class SurgeryDismissedClass {
    constructor()

    var mrn: String = ""
    var productType: String = ""
    var productTitle: String = ""
    var packageType: String = ""
    var isDismissed = "false"
}
