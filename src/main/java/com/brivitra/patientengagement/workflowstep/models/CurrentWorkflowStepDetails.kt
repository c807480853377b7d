package com.brivitra.patientengagement.workflowstep.models

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin generates a no-arg constructor. Gson keeps these
 * defaults when keys are absent, which leaves the list empty rather than null.
 */
data class CurrentWorkflowStepDetails (
        /**
         * Current information for the step in its workflow
         */
        @SerializedName("CurrentStep")
        val currentStep: CurrentStep? = null,

        /**
         * Information for a possible self-registration task
         */
        @SerializedName("SelfRegistration")
        val selfRegistration: SelfRegistration? = null,

        /**
         * List of data driven widgets to be displayed on the Workflow Step Screen
         */
        @SerializedName("WorkflowStepWidgets")
        val workflowStepWidgets: ArrayList<WorkflowStepWidget> = ArrayList()
)
