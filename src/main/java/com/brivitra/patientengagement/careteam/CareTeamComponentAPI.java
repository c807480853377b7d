package com.brivitra.patientengagement.careteam;

import com.brivitra.patientengagement.core.component.ComponentApiBase;

/**
 * The care-team component, registered under ComponentAPIKey.CareTeam when the library starts.
 * Nothing asks it for anything yet.
 */
public class CareTeamComponentAPI implements ComponentApiBase {
}
