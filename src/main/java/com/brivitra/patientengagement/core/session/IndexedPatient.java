package com.brivitra.patientengagement.core.session;

/**
 * A patient that has a place in the user's list of patients.
 */
public interface IndexedPatient extends Patient {
    int getPatientIndex();
}
