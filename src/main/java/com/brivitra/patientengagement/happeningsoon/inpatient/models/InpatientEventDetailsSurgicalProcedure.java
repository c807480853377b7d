package com.brivitra.patientengagement.happeningsoon.inpatient.models;

import com.brivitra.patientengagement.core.inlineeducation.InlineEducationContextProvider;
import com.brivitra.patientengagement.core.inlineeducation.InlineEducationSource;
import com.google.gson.annotations.SerializedName;

/**
 * Data model for a Happening Soon surgical event procedure.
 */
public class InpatientEventDetailsSurgicalProcedure implements InlineEducationSource {

    @SerializedName("ProcedureID")
    private String _procedureID;

    @SerializedName("Name")
    private String _name;

    @SerializedName("HasEducationSource")
    private boolean _hasEducationSource;

    /**
     * The name of the surgical procedure.
     *
     * @return The name of the surgical procedure.
     */
    public String getName() {
        return _name;
    }

    /**
     * Surgical procedures use the ORP_PROCEDURES education context, while appointment procedures
     * use EAP_PROCEDURES.
     */
    @Override
    public InlineEducationContextProvider.InlineEducationType getInlineEducationContext() {
        return InlineEducationContextProvider.InlineEducationType.ORP_PROCEDURES;
    }

    @Override
    public String getInlineEducationContextID() {
        return _procedureID;
    }

    @Override
    public String getInlineEducationSearchTerm() {
        // No search term is given, so education lookup relies on the context type and the
        // procedure ID.
        return "";
    }

    @Override
    public boolean hasEducationSource() {
        // True only when the context is available and the server's per-procedure flag is set.
        return InlineEducationContextProvider.getInlineEducationContextProviderInstance().isContextAvailable(getInlineEducationContext()) &&
                _hasEducationSource;
    }
}
