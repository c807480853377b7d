/*
 * Holds five required string fields, the same as the reminder model but without its message and
 * without defaults.
 */
package org.kp.tpmg.preventivecare.alpha.landingpage.healthreminder.model

data class HealthReminderTable(var uniqueId: String,
                               var dueDate: String,
                               var eAlertId: String,
                               var carePathName: String,
                               var mrn: String)
