/*
 * Holds one recipient's display details: an id, a PCP flag, an mrn id, a name and an
 * out-of-contact end date, all as strings with plain getters and setters.
 */
package org.kp.tpmg.preventivecare.alpha.model;

public class RecipientDisplayName {

	public String recipientId;
	public String isPCP;
	public String mrnId;
	public String recipientName;
	public String outOfContactEndDate;




	/**
	 * @return the recipientId
	 */
	public String getRecipientId() {
		return recipientId;
	}

	/**
	 * @param recipientId the recipientId to set
	 */
	public void setRecipientId(String recipientId) {
		this.recipientId = recipientId;
	}


	/**
	 * The PCP flag is a String rather than a boolean, so an unset value reads as null instead of
	 * false.
	 */
	public String getIsPCP() {
		return isPCP;
	}

	public void setIsPCP(String isPCP) {
		this.isPCP = isPCP;
	}


	public String getMrnId() {
		return mrnId;
	}

	public void setMrnId(String mrnId) {
		this.mrnId = mrnId;
	}

	public String getRecipientName() {
		return recipientName;
	}

	public void setRecipientName(String recipientName) {
		this.recipientName = recipientName;
	}
	
	public String getOutOfContactEndDate() {
		return outOfContactEndDate;
	}

	public void setOutOfContactEndDate(String outOfContactEndDate) {
		this.outOfContactEndDate = outOfContactEndDate;
	}
	
}
