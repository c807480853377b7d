/*
 * Groups medicine regimen category names as compile-time string constants in a companion object,
 * so callers use them without an instance.
 */
package org.kp.tpmg.preventivecare.alpha.landingpage.cancercare.model

/**
 * List of medicine regimen category names.
 */
class MedicineRegimenCatNames {
    companion object {
        const val PREMEDICATIONS = "Premedications"
        const val TREATMENT = "Treatment"
        const val ANCILLARY_TAKE_HOME_MEDICINE = "Ancillary: Take-Home Medications"
        const val TREATMENT_TAKE_HOME_MEDICINE = "Treatment: Take-Home Medications"
    }
}
