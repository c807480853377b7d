package com.brivitra.patientengagement.happeningsoon.inpatient.models;

import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Details for a Happening Soon appointment event, which include lists of procedures and providers related to the event.
 */
public class InpatientAppointmentEventDetails {
    /**
     * These names must match the server JSON keys that Gson reads. The Java field names can
     * change, but the SerializedName values cannot.
     */
    @SerializedName("InstructionsPlainText")
    private String _instructions;
    @SerializedName("InstructionsHTML")
    private String _instructionsHTML;
    @SerializedName("PatientNotes")
    private String _patientNotes;
    @SerializedName("Procedures")
    private ArrayList<InpatientEventDetailsAppointmentProcedure> _procedures;
    @SerializedName("Providers")
    private ArrayList<InpatientEventDetailsProvider> _providers;
    @SerializedName("VisitTypeNames")
    private ArrayList<String> _visitTypeNames;

    /**
     * Gets the instructions value for this event from plain text.
     *
     * @return The instructions value for this event from plain text.
     */
    public String getInstructions() {
        return _instructions;
    }

    /**
     * Gets the instructions value for this event from HTML.
     *
     * @return The instructions value for this event from HTML.
     */
    public String getInstructionsHTML() {
        return _instructionsHTML;
    }

    /**
     * Gets the patient notes value for this event.
     *
     * @return The patient notes value for this event.
     */
    public String getPatientNotes() {
        return _patientNotes;
    }

    /**
     * Gets the list of procedures for this event.
     *
     * @return The list of procedures for this event.
     */
    public ArrayList getProcedures() {
        return _procedures;
    }

    /**
     * Gets the list of unique providers for this event.
     *
     * @return The unique list of providers for this event.
     */
    public ArrayList getUniqueProviders() {
        // Expects a non-null provider list, so callers should check hasProviders first. The first
        // provider seen for each ID is kept in server order. Later duplicates are dropped even if
        // their other fields differ.
        ArrayList<InpatientEventDetailsProvider> currUniqueProviderList = new ArrayList<>();
        HashSet<String> providerIDMap = new HashSet<>();
        for (InpatientEventDetailsProvider provider : _providers) {
            // Add any provider to the list if we haven't seen the ID before.
            if (!providerIDMap.contains(provider.getProviderID())) {
                currUniqueProviderList.add(provider);
                // getProviderID trims, so IDs "A1 " and "A1" count as the same provider.
                providerIDMap.add(provider.getProviderID());
            }
        }
        return currUniqueProviderList;
    }

    /**
     * Gets the list of visit type names for this event.
     *
     * @return The list of visit type names for this event.
     */
    public ArrayList getVisitTypeNames() {
        return _visitTypeNames;
    }

    /**
     * Returns whether or not there are instructions to display for this event.
     *
     * @return True if there are instructions to display, otherwise false.
     */
    public boolean hasInstructions() {
        // Either form of the instructions is enough. A value holding only whitespace counts as
        // absent, so plain text "  " with null HTML gives false.
        return !StringUtils2.isNullOrWhiteSpace(_instructions) || !StringUtils2.isNullOrWhiteSpace(_instructionsHTML);
    }

    /**
     * Returns whether or not there are patient notes to display for this event.
     *
     * @return True if there are patient notes to display, otherwise false.
     */
    public boolean hasPatientNotes() {
        return !StringUtils2.isNullOrWhiteSpace(_patientNotes);
    }

    /**
     * Whether or not procedures should be displayed for this happening soon event.
     *
     * @return True if procedures should be displayed, otherwise false.
     */
    public Boolean hasProcedures() {
        // A null list and an empty list both mean there is nothing to show.
        return (_procedures != null && _procedures.size() > 0);
    }

    /**
     * Returns whether or not there are providers to display for this event.
     *
     * @return True if there are providers to display, otherwise false.
     */
    public Boolean hasProviders() {
        return (_providers != null && _providers.size() > 0);
    }

    /**
     * Returns whether or not there are visit type names to display for this event.
     *
     * @return True if there are visit type names to display, otherwise false.
     */
    public Boolean hasVisitTypeNames() {
        return (_visitTypeNames != null && _visitTypeNames.size() > 0);
    }
}
