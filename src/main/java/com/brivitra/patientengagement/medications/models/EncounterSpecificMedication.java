/*
 * A Gson model for one encounter-specific medication, with each field read from the JSON key in
 * its @SerializedName. The class has a no-arg constructor, so Gson runs it and the field
 * initializers, and any key missing from the JSON keeps its empty-string, false or null default.
 * The class also acts as an inline education source of the MEDICATIONS type, keyed by the order
 * ID.
 */
package com.brivitra.patientengagement.medications.models;

import com.brivitra.patientengagement.core.inlineeducation.InlineEducationContextProvider;
import com.brivitra.patientengagement.core.inlineeducation.InlineEducationSource;
import com.google.gson.annotations.SerializedName;

public class EncounterSpecificMedication implements InlineEducationSource {

    @SerializedName("Name")
    private String _name = "";
    @SerializedName("ID")
    private String _ordId = "";
    @SerializedName("IsPRN")
    private boolean _prn = false;
    @SerializedName("LinkedOrdersInfo")
    private EncounterSpecificLinkedMedicationsInfo _linkedOrdersInfo = null;
    @SerializedName("Dose")
    private String _dose = "";
    @SerializedName("DoseUnits")
    private String _doseUnits = "";
    @SerializedName("Route")
    private String _route = "";
    @SerializedName("Frequency")
    private String _frequency = "";
    @SerializedName("HasEducationSource")
    private final boolean _hasEducationSource;
    @SerializedName("IsHiddenFromProxies")
    private boolean _isHiddenFromProxies = false;
    @SerializedName("LastAdminDetails")
    private String _lastAdminDetails = "";
    @SerializedName("LastAdminSortInst")
    private String _lastAdminSortInst = "";

    public EncounterSpecificMedication() {
        // Assigned here rather than inline so reads use the value set from JSON, not an inlined constant
        _hasEducationSource = false;
    }

    public String getName() {
        return _name;
    }

    /** Whether the medication is given as needed (PRN). */
    public boolean isPRN() {
        return _prn;
    }

    public String getDose() {
        return _dose;
    }

    public String getDoseUnits() {
        return _doseUnits;
    }

    public String getFrequency() {
        return _frequency;
    }

    public String getRoute() {
        return _route;
    }

    public String getLastAdminDetails() {
        return _lastAdminDetails;
    }

    public boolean isHiddenFromProxies() {
        return _isHiddenFromProxies;
    }

    @Override
    public InlineEducationContextProvider.InlineEducationType getInlineEducationContext() {
        return InlineEducationContextProvider.InlineEducationType.MEDICATIONS;
    }

    @Override
    public String getInlineEducationContextID() {
        // The order ID read from the JSON "ID" key identifies this medication to the inline
        // education lookup.
        return _ordId;
    }

    @Override
    public String getInlineEducationSearchTerm() {
        // Always empty, so the education source carries no search term beyond the context type and
        // the order ID.
        return "";
    }

    /**
     * True only when the provider has MEDICATIONS context available and the server flag is set.
     */
    @Override
    public boolean hasEducationSource() {
        // The provider singleton is queried first on every call, and the server flag only matters
        // when the MEDICATIONS context is available there.
        return InlineEducationContextProvider.getInlineEducationContextProviderInstance().isContextAvailable(
                this.getInlineEducationContext()) && _hasEducationSource;
    }

}
