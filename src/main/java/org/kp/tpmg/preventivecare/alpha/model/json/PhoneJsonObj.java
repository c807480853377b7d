package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The Class PhoneJsonObj representing a phone number together with its
 * title and type.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class PhoneJsonObj implements Serializable {

	/** The default serial version UID. */
	public static final long serialVersionUID = 1L;
	
	/**
	 * Kept as text so leading zeros and formatting characters survive.
	 */
	@JsonProperty("phoneNumber")
	public String phoneNumber;
	
	@JsonProperty("phoneTitle") 
	public String phoneTitle;
	
	@JsonProperty("phoneType")
	public String phoneType;
	
	/**
	 * Gets the phone number.
	 *
	 * @return the phone number
	 */
	public String getPhoneNumber() {
		return phoneNumber;
	}
	
	/**
	 * Gets the phone title.
	 *
	 * @return the phone title
	 */
	public String getPhoneTitle() {
		return phoneTitle;
	}
	
	/**
	 * Gets the phone type.
	 *
	 * @return the phone type
	 */
	public String getPhoneType() {
		return phoneType;
	}
	
	/**
	 * Sets the phone number.
	 *
	 * @param pn the new phone number
	 */
	public void setPhoneNumber(String pn) {
		// Stored exactly as given, with no formatting or validation.
		phoneNumber = pn;
	}
	
	/**
	 * Sets the phone title.
	 *
	 * @param pt the new phone title
	 */
	public void setPhoneTitle(String pt) {
		// The same parameter name pt is used by setPhoneTitle and setPhoneType, but each writes a
		// different field.
		phoneTitle = pt;
	}
	
	/**
	 * Sets the phone type.
	 *
	 * @param pt the new phone type
	 */
	public void setPhoneType(String pt) {
		// Stores the type text as given.
		phoneType = pt;
	}


}
