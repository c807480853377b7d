package com.brivitra.patientengagement.questionnaires;

import com.brivitra.patientengagement.core.component.ComponentApiBase;

/**
 * The questionnaires component, registered under ComponentAPIKey.Questionnaires when the library starts.
 * Nothing asks it for anything yet.
 */
public class QuestionnairesComponentAPI implements ComponentApiBase {
}
