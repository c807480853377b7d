package org.kp.tpmg.preventivecare.alpha.landingpage.cancercare.model

/**
 * Medicine object holding the [medicineName] and its [medNddf] id.
 */
class CCMedNameAndID {
    /**
     * Both fields start as empty strings, never null.
     */
    var medicineName: String = ""
    var medNddf: String = ""
}
