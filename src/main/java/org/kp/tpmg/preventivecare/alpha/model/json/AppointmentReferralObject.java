package org.kp.tpmg.preventivecare.alpha.model.json;

/**
 * The Class AppointmentReferralObject.
 */
public class AppointmentReferralObject {

	/** The appointmentID. */
	public String appointmentID;

	/**
	 * Gets the appointmentID
	 * 
	 * @return the appointmentID .
	 */
	public String getAppointmentID() {
		// Carries no Jackson annotations and is not Serializable, unlike the other model classes
		// in this package.
		return appointmentID;
	}

	/**
	 * Sets the appointmentID
	 * 
	 * @param appointmentID
	 *            the appointmentID
	 */
	public void setAppointmentID(String appointmentID) {
		this.appointmentID = appointmentID;
	}

}
