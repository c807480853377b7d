package com.brivitra.patientengagement.medications.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's answer with the medications of a hospital stay, filled by Gson; a missing list is
 * an empty one.
 */
public class GetEncounterSpecificMedicationsResponse {

    @SerializedName("Medications")
    private List<EncounterSpecificMedication> _medications = new ArrayList<>();

    public List<EncounterSpecificMedication> getMedications() {
        return _medications == null ? new ArrayList<>() : _medications;
    }
}
