/*
 * Distinguishes the two legal documents: the EULA and the privacy policy.
 */
package com.brivitra.patientengagement.onboarding.views

enum class DocumentType {
    EULA,
    PRIVACY_POLICY
}
