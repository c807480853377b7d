/*
 * Holds email subject, body, attachment name and consent copy with its version.
 */
package org.kp.tpmg.ttg.dmc.common.service.models

data class DMCEmailResponse(
        var emailAttachmentName:String,
        var emailBodyContent:String,
        var emailConsentCopy:String,
        var emailConsentCopyVersion:String,
        var emailSubjectLine:String
)
