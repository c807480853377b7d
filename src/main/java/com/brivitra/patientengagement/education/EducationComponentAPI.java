package com.brivitra.patientengagement.education;

import com.brivitra.patientengagement.core.component.ComponentApiBase;

/**
 * The patient-education component, registered under ComponentAPIKey.Education when the library starts.
 * Nothing asks it for anything yet.
 */
public class EducationComponentAPI implements ComponentApiBase {
}
