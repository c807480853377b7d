/*
 * Mutable data holder for one reminder; its six string fields all have defaults, so it can be
 * built without arguments.
 */
package org.kp.tpmg.preventivecare.alpha.landingpage.healthreminder.model

data class HealthReminder(
        var uniqueId: String = "",
        var dueDate: String = "",
        var eAlertId: String = "",
        var carePathName: String = "",
        var mrn: String = "",
        var message: String = "") {

}
