package com.brivitra.patientengagement.authentication.login.models;

import java.util.ArrayList;

/**
 * The patients whose records the signed-in user may open (the user and the people they are a
 * proxy for), as the server lists them.
 */
public class GetPatientAccessesResponse extends ArrayList<MyChartPatient> {
}
