package org.kp.tpmg.preventivecare.alpha.model;

/**
 * The Class SipParticipantObj.
 */
public class SipParticipantObj {

	/** The m appointment id. */
	public String mAppointmentId;
	
	/** The m attend date time. */
	public String mAttendDateTime;
	
	/** The m destination. */
	public String mDestination;
	
	/** The m display name. */
	public String mDisplayName;
	
	/** The m end date time. */
	public String mEndDateTime;
	
	/** The m participant id. */
	public String mParticipantId;
	
	/** The m participant type. */
	public String mParticipantType;
	
	/** The m vendor role. */
	public String mVendorRole;

	/**
	 * Gets the appointment id.
	 *
	 * @return the appointment id
	 */
	public String getAppointmentId() {
		// Every field is public and has an accessor, so values may be set directly without going
		// through the setters. Nothing in the class checks or converts them.
		return mAppointmentId;
	}

	/**
	 * Gets the attend date time.
	 *
	 * @return the attend date time
	 */
	public String getAttendDateTime() {
		// Held as the raw text it was given. No date format is checked here, so callers that
		// compare or display it must parse it themselves.
		return mAttendDateTime;
	}

	/**
	 * Gets the destination.
	 *
	 * @return the destination
	 */
	public String getDestination() {
		return mDestination;
	}

	/**
	 * Gets the display name.
	 *
	 * @return the display name
	 */
	public String getDisplayName() {
		return mDisplayName;
	}

	/**
	 * Gets the end date time.
	 *
	 * @return the end date time
	 */
	public String getEndDateTime() {
		// Same raw-text rule as the attend date time. The two are not compared, so an end before
		// the attend time is not rejected.
		return mEndDateTime;
	}

	/**
	 * Gets the participant id.
	 *
	 * @return the participant id
	 */
	public String getParticipantId() {
		return mParticipantId;
	}

	/**
	 * Gets the participant type.
	 *
	 * @return the participant type
	 */
	public String getParticipantType() {
		return mParticipantType;
	}

	/**
	 * Gets the vendor role.
	 *
	 * @return the vendor role
	 */
	public String getVendorRole() {
		return mVendorRole;
	}

	/**
	 * Sets the appointment id.
	 *
	 * @param mAppointmentId
	 *            the new appointment id
	 */
	public void setAppointmentId(String mAppointmentId) {
		// Setters store the argument as given, null included.
		this.mAppointmentId = mAppointmentId;
	}

	/**
	 * Sets the attend date time.
	 *
	 * @param mAttendDateTime
	 *            the new attend date time
	 */
	public void setAttendDateTime(String mAttendDateTime) {
		this.mAttendDateTime = mAttendDateTime;
	}

	/**
	 * Sets the destination.
	 *
	 * @param mDestination
	 *            the new destination
	 */
	public void setDestination(String mDestination) {
		this.mDestination = mDestination;
	}

	/**
	 * Sets the display name.
	 *
	 * @param mDisplayName
	 *            the new display name
	 */
	public void setDisplayName(String mDisplayName) {
		this.mDisplayName = mDisplayName;
	}

	/**
	 * Sets the end date time.
	 *
	 * @param mEndDateTime
	 *            the new end date time
	 */
	public void setEndDateTime(String mEndDateTime) {
		this.mEndDateTime = mEndDateTime;
	}

	/**
	 * Sets the participant id.
	 *
	 * @param mParticipantId
	 *            the new participant id
	 */
	public void setParticipantId(String mParticipantId) {
		this.mParticipantId = mParticipantId;
	}

	/**
	 * Sets the participant type.
	 *
	 * @param mParticipantType
	 *            the new participant type
	 */
	public void setParticipantType(String mParticipantType) {
		this.mParticipantType = mParticipantType;
	}

	/**
	 * Sets the vendor role.
	 *
	 * @param mVendorRole
	 *            the new vendor role
	 */
	public void setVendorRole(String mVendorRole) {
		this.mVendorRole = mVendorRole;
	}

	

}
