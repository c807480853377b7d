/*
 * Cancer-care appointment kinds, each carrying a title-case label in apptType.
 */
package org.kp.tpmg.preventivecare.alpha.landingpage.cancercare

enum class AppointmentType(val apptType:String){
    INFUSION("Infusion"),
    ONCOLOGY("Oncology"),
    CHEMOTHERAPY("Chemotherapy")
}
