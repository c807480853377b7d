/*
 * Top-level Gson model of the cancer care summary response, holding the record number, cancer type
 * and stage, plan dates, provider and the list of plans.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.cancercaresummary

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CancerCareSummeryResponse
(
        @SerializedName("cancer_type_code") @Expose var cancerTypeCode: String?,
        @SerializedName("mrn") @Expose var mrn: String?,
        @SerializedName("order_template_signed_date") @Expose var orderTemplateSignedDate: String?,
        @SerializedName("plan_create_date") @Expose var planCreateDate: String?,
        @SerializedName("plan_start_date") @Expose var planStartDate: String?,
        @SerializedName("plans") @Expose var plans: List<CancerCareSummeryPlan>?,
        @SerializedName("stage_roman") @Expose var stageRoman: String?,
        @SerializedName("provider") @Expose var provider: CancerCareProvider?,
        var memberFirstName: String?,
        var memberLastName: String?,
        var memberType: String?

);
