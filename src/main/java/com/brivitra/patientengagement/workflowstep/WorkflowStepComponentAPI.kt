/*
 * Builds the workflow step widget fragment only after an access check on the encounter context.
 * getWorkflowStepWidgetteFragment asks hasAccessForWorkflowStep first and returns null for any
 * result other than ACCESS_ALLOWED.
 */
package com.brivitra.patientengagement.workflowstep

import androidx.fragment.app.Fragment
import com.brivitra.patientengagement.core.component.ComponentAccessResult
import com.brivitra.patientengagement.core.component.WorkflowStepAPI
import com.brivitra.patientengagement.core.session.EncounterContext
import com.brivitra.patientengagement.workflowstep.fragments.WorkflowStepWidgetFragment

/**
 * Component API providing workflow step APIs
 */
class WorkflowStepComponentAPI : WorkflowStepAPI {
    override fun getWorkflowStepWidgetteFragment(encounterContext: EncounterContext?): Fragment? {
        if(hasAccessForWorkflowStep(encounterContext) != ComponentAccessResult.ACCESS_ALLOWED) {
            return null
        }

        return WorkflowStepWidgetFragment.newInstance(encounterContext)
    }

    /**
     * A null context gives UNKNOWN_ERROR, and a missing patient or organization gives
     * NOT_AUTHENTICATED. The security point is checked only for proxy sessions, so a non-proxy
     * context with both fields set is always allowed.
     */
    override fun hasAccessForWorkflowStep(encounterContext: EncounterContext?): ComponentAccessResult {
        if(encounterContext == null) {
            return ComponentAccessResult.UNKNOWN_ERROR
        }
        val patient = encounterContext.patient
        val organization = encounterContext.organization
        if (patient == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED
        }
        if(organization == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED
        }
        if (encounterContext.isPatientProxy && !patient.hasSecurityPoint("BEDSIDEWORKFLOWSTEP")) {
            return ComponentAccessResult.MISSING_SECURITY
        }

        return ComponentAccessResult.ACCESS_ALLOWED
    }


}
