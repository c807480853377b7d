package com.brivitra.patientengagement.workflowstep.models

import com.brivitra.patientengagement.workflowstep.R
import com.google.gson.annotations.SerializedName

/**
 * Filled by Gson through the SerializedName keys. The class has a no-arg constructor, so keys
 * missing from the JSON keep their empty-string defaults.
 */
class CurrentStep {

    /**
     * Several categories share resources. For example, PrepareForTransfer and GoingToAnotherUnit
     * use the same color and icon, so an icon cannot be mapped back to a category.
     */
    enum class StepCategory(val iconBackgroundColor: Int, val workflowStepIcon: Int) {
        Expected(R.color.icon_pin_background, R.drawable.location_pin),
        WaitingForTriage(R.color.icon_clipboard_background, R.drawable.clipboard_with_question_mark),
        InTriage(R.color.icon_clipboard_background, R.drawable.clipboard_with_magnifying_glass),
        WaitingForRoom(R.color.icon_pin_with_cross_background, R.drawable.pin_with_medical_cross),
        WaitingForProvider(R.color.icon_stethoscope_background, R.drawable.stethoscope),
        EvaluationAndTreatment(R.color.icon_medical_bag_background, R.drawable.medical_bag),
        NextSteps(R.color.icon_heart_in_hands_background, R.drawable.heart_in_hands),
        PrepareForDischarge(R.color.icon_door_background, R.drawable.door),
        PrepareForAdmission(R.color.icon_hospital_building_background, R.drawable.hospital_building),
        PrepareForTransfer(R.color.icon_hospital_building_background, R.drawable.hospital_with_arrows),
        InObservation(R.color.icon_hospital_bed_background, R.drawable.hospital_bed),
        GoingToAnotherUnit(R.color.icon_hospital_building_background, R.drawable.hospital_with_arrows),
        CareInProgress(R.color.icon_heart_in_hands_background, R.drawable.heart_in_hands);

        companion object {
            /**
             * Gets a StepCategory from the provided label
             * @param label The label specified to access the StepCategory enum
             * @return The StepCategory enum constant matching the provided label
             */
            fun fromValue(label: String?): StepCategory? {
                // Step categories arrive as numeric strings. Any code not listed here returns null
                // instead of throwing, so every caller must handle a null category.
                return when (label) {
                    "10" -> StepCategory.Expected
                    "20" -> StepCategory.WaitingForTriage
                    "25" -> StepCategory.InTriage
                    "30" -> StepCategory.WaitingForRoom
                    "40" -> StepCategory.WaitingForProvider
                    "50" -> StepCategory.EvaluationAndTreatment
                    "60" -> StepCategory.NextSteps
                    "70" -> StepCategory.PrepareForDischarge
                    "80" -> StepCategory.PrepareForAdmission
                    "85" -> StepCategory.PrepareForTransfer
                    "90" -> StepCategory.InObservation
                    "95" -> StepCategory.GoingToAnotherUnit
                    "100" -> StepCategory.CareInProgress
                    else -> null
                }
            }
        }
    }

    /**
     * The constant identifier for the step in its workflow represented as a String
     */
    @SerializedName("StepCategoryValue")
    private var stepCategoryValue: String = ""

    /**
     * The optional title text for the workflow step
     */
    @SerializedName("TitleText")
    var titleText: String = ""

    /**
     * The optional details text for the workflow step
     */
    @SerializedName("DetailsText")
    var detailsText: String = ""

    /**
     * A helper field for the enum representation of stepCategoryValue
     */
    var cachedStepCategory : StepCategory? = null

    /**
     * Represents the enum of the current constant identifier for the step in its workflow
     */
    val stepCategory : StepCategory?
        get() {
            // The cache is only filled once parsing gives a non-null category, so an unknown code
            // is parsed again on every read. cachedStepCategory is public, so assigning it
            // overrides whatever stepCategoryValue holds.
            if(cachedStepCategory == null) {
                    cachedStepCategory = StepCategory.fromValue(stepCategoryValue)
                }

            return cachedStepCategory
        }
}
