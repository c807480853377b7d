package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * The Class ApptDeptJsonObj.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ApptDeptJsonObj implements Serializable {

    /** The serialVersionUID. */
    public static final long serialVersionUID = 1L;

    /** The Appointment Department Phone. */
    public String apptPhone;

    /** The Canned Phone. */
    public String canPhone;

    /** The Department ID. */
    @JsonProperty("departmentId")
    public String departmentId;

    /** The Department name. */
    @JsonProperty("departmentName")
    public String departmentName;

    /** The facility id. */
    @JsonProperty("facilityId")
    public String facilityId;

    /** The facility name. */
    @JsonProperty("facilityName")
    public String facilityName;

    /** The building name. */
    @JsonProperty("buildingName")
    public String buildingName;
    
    /** The APPT additional Info. */
    @JsonProperty("additionalInfo")
    public String additionalInfo;

    /** The facility's latitude. */
    @JsonProperty("latitude")
    public String latitude;

    /** The longitude. */
    @JsonProperty("longitude")
    public String longitude;

    /** The sub department Id. */
    @JsonProperty("subDepartmentId")
    public String subDepartmentId;

    /** The phone JSON object. */
    @JsonProperty("phones")
    public List<PhoneJsonObj> phones;

    /** Appointment address. */
    @JsonProperty("address")
    public ApptAddrsJsonObj address;

    /**
     * Gets the Appointment Department Phone.
     *
     * @return the apptPhone Appointment Department Phone
     */
    public String getApptPhone() {
	// apptPhone and canPhone carry no JsonProperty annotation. Jackson binds them by name through
	// the public fields and setters, so renaming either changes the JSON key it reads.
	return apptPhone;
    }

    /**
     * Gets the Canned Phone.
     *
     * @return the Canned Phone
     */
    public String getCanPhone() {
	return canPhone;
    }

    /**
     * Gets the Department ID.
     *
     * @return the departmentId Department ID
     */
    public String getDepartmentId() {
	// departmentId and subDepartmentId are separate keys; nothing here ties one to the other.
	return departmentId;
    }

    /**
     * Gets the Department Name.
     *
     * @return the departmentName Department Name
     */
    public String getDepartmentName() {
	return departmentName;
    }

    /**
     * Gets the facility ID.
     *
     * @return the facilityId facility ID
     */
    public String getFacilityId() {
	// Identifiers are kept as text and not parsed, so leading zeros survive.
	return facilityId;
    }

    /**
     * Gets the facility name.
     *
     * @return the facilityName facility name
     */
    public String getFacilityName() {
	return facilityName;
    }

    /**
     * Gets the facility's latitude.
     *
     * @return the facility's latitude
     */
    public String getLatitude() {
	// Latitude and longitude stay as the raw text received, for example 37.8. Callers must parse
	// them and handle null when the key is absent, or a value that is not a number.
	return latitude;
    }

    /**
     * Gets the facility's longitude.
     *
     * @return the facility's longitude
     */
    public String getLongitude() {
	// Not checked against the latitude; either can be present without the other.
	return longitude;
    }

    /**
     * Gets the Sub department ID.
     *
     * @return the Sub department ID
     */
    public String getSubDepartmentId() {
	return subDepartmentId;
    }

    /**
     * Gets the Phone object.
     *
     * @return Phone object of Phone Strings
     * @see PhoneJsonObj
     */
    public List<PhoneJsonObj> getPhones() {
	// No default list is assigned, so this is null rather than empty when phones is absent.
	return phones;
    }

    /**
     * Sets the Appointment Department Phone.
     *
     * @param apptPhone
     *            the new Appointment Department Phone
     */
    public void setApptPhone(String apptPhone) {
	// Setters store the argument as given, null included; nothing is trimmed or formatted.
	this.apptPhone = apptPhone;
    }

    /**
     * Sets the Canned Phone.
     *
     * @param canPhone
     *            the new Canned Phone
     */
    public void setCanPhone(String canPhone) {
	this.canPhone = canPhone;
    }

    /**
     * Sets the Department ID.
     *
     * @param departmentId
     *            the new department ID
     */
    public void setDepartmentId(String departmentId) {
	this.departmentId = departmentId;
    }

    /**
     * Sets the Department Name.
     *
     * @param departmentName
     *            the new department Name
     */
    public void setDepartmentName(String departmentName) {
	this.departmentName = departmentName;
    }

    /**
     * Sets the facility ID.
     *
     * @param facilityId
     *            the new facility ID
     */
    public void setFacilityId(String facilityId) {
	this.facilityId = facilityId;
    }

    /**
     * Sets the facility Name.
     *
     * @param facilityName
     *            the new facility Name
     */
    public void setFacilityName(String facilityName) {
	this.facilityName = facilityName;
    }

    /**
     * Sets the facility latitude.
     *
     * @param latitude
     *            the new facility latitude
     */
    public void setLatitude(String latitude) {
	this.latitude = latitude;
    }

    /**
     * Sets the facility longitude.
     *
     * @param longitude
     *            the new facility longitude
     */
    public void setLongitude(String longitude) {
	this.longitude = longitude;
    }

    /**
     * Sets the Sub Department ID.
     *
     * @param subDepartmentId
     *            the new Sub Department ID.
     */
    public void setSubDepartmentId(String subDepartmentId) {
	this.subDepartmentId = subDepartmentId;
    }

    /**
     * Sets the Phone Object.
     *
     * @param phones
     *            the new List of Phone Objects
     */
    public void setPhones(List<PhoneJsonObj> phones) {
	// Keeps the caller's list itself, so later changes to it show through this object.
	this.phones = phones;
    }

    /**
     * Gets the Appointment address.
     *
     * @return the address
     */
    public ApptAddrsJsonObj getAddress() {
	// The nested address object is null when the key is absent.
	return address;
    }

    /**
     * Sets  the Appointment address.
     *
     * @param address the new Appointment address
     */
    public void setAddress(ApptAddrsJsonObj address) {
        this.address = address;
    }

    /**
     * Gets building Name.
     *
     * @return the building Name
     */
	public String getBuildingName() {
		// buildingName and additionalInfo are optional text; a missing key leaves them null.
		return buildingName;
	}

	/**
	 * Sets the building Name.
	 *
	 * @param buildingName the new building Name
	 */
	public void setBuildingName(String buildingName) {
		this.buildingName = buildingName;
	}

	/**
	 * Gets the additionalInfo.
	 *
	 * @return the additionalInfo
	 */
	public String getAdditionalInfo() {
		return additionalInfo;
	}

	/**
	 * Sets the additionalInfo.
	 *
	 * @param additionalInfo the new additionalInfo
	 */
	public void setAdditionalInfo(String additionalInfo) {
		this.additionalInfo = additionalInfo;
	}
}
