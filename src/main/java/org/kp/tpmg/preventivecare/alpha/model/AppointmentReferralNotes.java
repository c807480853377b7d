/*
 * Holds one note, its type and the ID of the referral it belongs to, as unchanged Strings;
 * Serializable so it can travel in ApptSpecialityReferralData's notes list.
 */
package org.kp.tpmg.preventivecare.alpha.model;

import java.io.Serializable;

/***
 * AppointmentReferralNotes holds information about the notes added to a referral
 * 
 *
 */
public class AppointmentReferralNotes implements Serializable{
	
	public static final long serialVersionUID = 1L;
	public String note;
	public String noteType;
	public String referralID;
	
	public String getNote() {
		return note;
	}
	public String getNoteType() {
		return noteType;
	}
	public String getReferralID() {
		return referralID;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public void setNoteType(String noteType) {
		this.noteType = noteType;
	}
	public void setReferralID(String referralID) {
		this.referralID = referralID;
	}

}
