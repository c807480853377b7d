package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The Class AddlClinician.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AddlClinician implements Serializable {

    /** The serialVersionUID. */
    public static final long serialVersionUID = 1L;

    /** The display name. */
    @JsonProperty("displayName")
    public String displayName;

    /** The nuid. */
    @JsonProperty("nuid")
    public String nuid;

    /**
     * Gets the display name.
     * 
     * @return the display name
     */
    public String getDisplayName() {
	// Jackson binds the displayName and nuid keys to these fields. A missing key leaves its field
	// null, and unknown keys are skipped because of the class annotation.
	return displayName;
    }

    /**
     * Gets the nuid.
     * 
     * @return the nuid
     */
    public String getNuid() {
	return nuid;
    }

    /**
     * Sets the display name.
     * 
     * @param displayName
     *            the new display name
     */
    public void setDisplayName(String displayName) {
	this.displayName = displayName;
    }

    /**
     * Sets the nuid.
     * 
     * @param nuid
     *            the new nuid
     */
    public void setNuid(String nuid) {
	this.nuid = nuid;
    }

}
