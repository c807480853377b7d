package com.brivitra.patientengagement.preventivecare;

import com.brivitra.patientengagement.core.component.ComponentApiBase;

/**
 * The preventive-care component, registered under ComponentAPIKey.PreventiveCare when the library starts.
 * Nothing asks it for anything yet.
 */
public class PreventiveCareComponentAPI implements ComponentApiBase {
}
