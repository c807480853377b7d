package com.brivitra.patientengagement.workflowstep.models

import com.google.gson.annotations.SerializedName

/**
 * currentWorkflowStepDetails is null when the response omits the key, so callers must check it
 * first.
 */
data class GetCurrentWorkflowStepResponse(
        /**
         * The current workflow details for the encounter requested
         */
        @SerializedName("CurrentWorkflowStepDetails")
        val currentWorkflowStepDetails: CurrentWorkflowStepDetails? = null
)
