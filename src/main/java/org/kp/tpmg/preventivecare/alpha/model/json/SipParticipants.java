/*
 * Carries one participant record read by Jackson: attend and end times, destination, display name,
 * participant id and type, and vendor role, all as plain strings. Jackson binds the public fields
 * by their JSON keys, and the getters and setters read and write those same fields, so both routes
 * stay in step.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Unknown keys are ignored when reading, so extra properties in a participant entry do not cause
 * an error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SipParticipants implements Serializable {

	public static final long serialVersionUID = 1L;

	public SipParticipants() {

	}

	/**
	 * Times stay as the raw text from the JSON; no date parsing happens here, so callers must
	 * parse them themselves.
	 */
	@JsonProperty("attendDateTime")
	public String attendDateTime;

	@JsonProperty("destination")
	public String destination;

	@JsonProperty("displayName")
	public String displayName;

	@JsonProperty("endDateTime")
	public String endDateTime;

	public String getAttendDateTime() {
		return attendDateTime;
	}

	public String getDestination() {
		return destination;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getEndDateTime() {
		return endDateTime;
	}

	public String getParticipantId() {
		return participantId;
	}

	public String getParticipantType() {
		return participantType;
	}

	public String getVendorRole() {
		return vendorRole;
	}

	public void setAttendDateTime(String attendDateTime) {
		this.attendDateTime = attendDateTime;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setEndDateTime(String endDateTime) {
		this.endDateTime = endDateTime;
	}

	public void setParticipantId(String participantId) {
		this.participantId = participantId;
	}

	public void setParticipantType(String participantType) {
		this.participantType = participantType;
	}

	public void setVendorRole(String vendorRole) {
		this.vendorRole = vendorRole;
	}

	/**
	 * Declared after the accessors but mapped the same way as the fields above.
	 */
	@JsonProperty("participantId")
	public String participantId;

	@JsonProperty("participantType")
	public String participantType;

	@JsonProperty("vendorRole")
	public String vendorRole;

}
