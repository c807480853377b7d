/*
 * A flat, mutable record that gathers member, plan, cancer-stage and provider details into one
 * object. Its provider fields mirror each CancerCareProvider property as a separate string.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.cancercaresummary

// Data entity for wrapper detail
class CancerCareSummaryWrapperClass {
    /**
     * This is the only Boolean field; every other value is a nullable string that starts empty.
     */
    var isUpdatedFromLast = false
    var cancerTypeCode: String? = ""
    var mrn: String?=""
    var orderTemplateSignedDate: String?=""
    var planCreateDate: String?=""
    var planStartDate: String?=""
    var plans: String?=""
    var stageRoman: String?=""
    var memberFirstName: String?=""
    var memberLastName: String?=""
    var memberType: String?=""
    var cancerCareProviderResourceId: String?=""
    var cancerCareProviderDisplayName: String?=""
    var cancerCareProviderTitle: String?=""
    var cancerCareProviderHomePageUrl: String?=""
    var cancerCareProviderPhotoURL: String?=""
    var cancerCareProviderDisplaySpeciality: String?=""
    /**
     * These flags are the strings "true" and "false", not Booleans. A new instance therefore reads
     * as shown for the first time and not dismissed.
     */
    var isCancerCareShownFirstTime="true"
    var isDismissed="false"
}
