package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;


/**
 * One note attached to a referral. note and noteType bind from JSON keys of the same name, and
 * unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReferralNote implements Serializable {

	@JsonProperty("note")
	public String note;
	@JsonProperty("noteType")
	public String noteType;
	/**
	 * Unannotated public field, bound by Jackson under its Java name "referralID".
	 */
	public String referralID;

	/**
	 * @return the note
	 */
	public String getNote() {
		return note;
	}

	/**
	 * @return the noteType
	 */
	public String getNoteType() {
		return noteType;
	}

	/**
	 * @return the referralID
	 */
	public String getReferralID() {
		return referralID;
	}

	/**
	 * @param note
	 *            the note to set
	 */
	public void setNote(final String note) {
		this.note = note;
	}

	/**
	 * @param noteType
	 *            the noteType to set
	 */
	public void setNoteType(final String noteType) {
		this.noteType = noteType;
	}

	/**
	 * @param referralID
	 *            the referralID to set
	 */
	public void setReferralID(final String referralID) {
		this.referralID = referralID;
	}

	/**
	 * A note as the server sends it: its text and its type, copied into note and noteType when
	 * stored.
	 */
	@JsonProperty("value")
	public String value;
	@JsonProperty("type")
	public String type;

	public String getValue() {
		return value;
	}

	public String getType() {
		return type;
	}
}
