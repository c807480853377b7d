/*
 * A member's identity, plans and dismissal state, each held as a nullable string.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.cancercaresummary

// Data entity for dismissed state.
class CancerCareDismissedClass {
    var mrn: String?=""
    var memberFirstName: String?=""
    var memberLastName: String?=""
    var memberType: String?=""
    var plans: String?=""
    /**
     * This flag is stored as text, so callers compare strings rather than Booleans.
     */
    var isDismissed: String?="false"
}
