package com.brivitra.patientengagement.problemlist;

import com.brivitra.patientengagement.core.component.ComponentApiBase;

/**
 * The problem-list component, registered under ComponentAPIKey.ProblemList when the library starts.
 * Nothing asks it for anything yet.
 */
public class ProblemListComponentAPI implements ComponentApiBase {
}
