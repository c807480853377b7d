package com.brivitra.patientengagement.authentication.interfaces;

/**
 * The screen that hosts a two-factor workflow, told when the workflow ends: whether it was
 * completed, and whether the user cancelled it.
 */
public interface ITwoFactorWorkflowListener {
    void finishTwoFactorWorkflow(boolean completed, boolean userCancelled);
}
