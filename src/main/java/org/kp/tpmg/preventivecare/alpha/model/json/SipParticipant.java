package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Reads the same keys as SipParticipants, but the fields carry an "m" prefix. The annotation keeps
 * the JSON keys unprefixed, so a field rename must leave the annotation value alone.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SipParticipant implements Serializable {
	/** Serial Version ID. */
	public static final long serialVersionUID = 1L;

	/**
	 * Jackson builds the object through a no-arg constructor before filling fields. Keep one if
	 * other constructors are added.
	 */
	public SipParticipant() {
		// default constructor
	}

	public String getAttendDateTime() {
		return mAttendDateTime;
	}

	public String getDestination() {
		return mDestination;
	}

	public String getDisplayName() {
		return mDisplayName;
	}

	public String getEndDateTime() {
		return mEndDateTime;
	}

	public String getParticipantId() {
		return mParticipantId;
	}

	public String getParticipantType() {
		return mParticipantType;
	}

	public String getVendorRole() {
		return mVendorRole;
	}

	/**
	 * @param attendDateTime The attendDateTime to set
	 */
	public void setAttendDateTime(String attendDateTime) {
		this.mAttendDateTime = attendDateTime;
	}

	/**
	 * @param destination The destination to set
	 */
	public void setDestination(String destination) {
		this.mDestination = destination;
	}

	/**
	 * @param displayName The displayName to set
	 */
	public void setDisplayName(String displayName) {
		this.mDisplayName = displayName;
	}

	/**
	 * @param endDateTime The endDateTime to set
	 */
	public void setEndDateTime(String endDateTime) {
		this.mEndDateTime = endDateTime;
	}

	/**
	 * @param participantId The participantId to set
	 */
	public void setParticipantId(String participantId) {
		this.mParticipantId = participantId;
	}

	/**
	 * @param participantType The participantType to set
	 */
	public void setParticipantType(String participantType) {
		this.mParticipantType = participantType;
	}

	/**
	 * @param vendorRole The vendorRole to set
	 */
	public void setVendorRole(String vendorRole) {
		this.mVendorRole = vendorRole;
	}

	/**
	 * Date-times stay raw strings. No format is parsed or checked here, so callers parse them.
	 */
	@JsonProperty("attendDateTime")
	public String mAttendDateTime;

	@JsonProperty("destination")
	public String mDestination;

	@JsonProperty("displayName")
	public String mDisplayName;

	@JsonProperty("endDateTime")
	public String mEndDateTime;

	@JsonProperty("participantId")
	public String mParticipantId;

	@JsonProperty("participantType")
	public String mParticipantType;

	@JsonProperty("vendorRole")
	public String mVendorRole;
}
