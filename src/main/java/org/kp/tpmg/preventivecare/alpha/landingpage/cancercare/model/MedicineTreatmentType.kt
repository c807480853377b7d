/*
 * Holds one compile-time constant naming the in-clinic infusion treatment type.
 */
package org.kp.tpmg.preventivecare.alpha.landingpage.cancercare.model

class MedicineTreatmentType {
    companion object {
        const val IN_CLINIC_TREATMENT_INFUSION = "In-clinic treatment (infusion)"
    }
}
