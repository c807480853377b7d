/*
 * Holds one member's entry for a profile selector: display name, first and last names, ID, MRN,
 * relationship ID, type, mail count and image URI. All of them are public strings with plain
 * accessors. memberName is stored apart from memberFirstName and memberLastName and is never built
 * from them here.
 */
package org.kp.tpmg.ttg.testresults.model;

import java.io.Serializable;

/*
 * Profile Drop down data.
 * Model class to capture member name, ID, type and related profile details
 */
public class ProfileDropDownData implements Serializable {
	public String memberName;
	public String memberID;
	/**
	 * The field, its getter and its setter all spell memeberType. Renaming any one of them changes
	 * the bean property name derived from the accessors.
	 */
	public String memeberType;
	/**
	 * A count held as text, so nothing here increments or checks it, and an unset count is null
	 * rather than zero.
	 */
	public String mailCount;
	public String memberImageUri;
	public String memberRelID;
	public String memberFirstName;
	public String memberLastName;
	public String memberMRN;
	public String getMailCount() {
		return mailCount;
	}
	public String getMemberFirstName() {
		return memberFirstName;
	}
	public String getMemberID() {
		return memberID;
	}
	public String getMemberImageUri() {
		return memberImageUri;
	}
	public String getMemberLastName() {
		return memberLastName;
	}
	public String getMemberMRN() {
		return memberMRN;
	}
	public String getMemberName() {
		return memberName;
	}
	public String getMemberRelID() {
		return memberRelID;
	}
	public String getMemeberType() {
		return memeberType;
	}
	public void setMailCount(String mailCount) {
		this.mailCount = mailCount;
	}
	public void setMemberFirstName(String memberFirstName) {
		this.memberFirstName = memberFirstName;
	}
	public void setMemberID(String memberID) {
		this.memberID = memberID;
	}
	public void setMemberImageUri(String memberImageUri) {
		this.memberImageUri = memberImageUri;
	}
	public void setMemberLastName(String memberLastName) {
		this.memberLastName = memberLastName;
	}
	public void setMemberMRN(String memberMRN) {
		this.memberMRN = memberMRN;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	public void setMemberRelID(String memberRelID) {
		this.memberRelID = memberRelID;
	}
	public void setMemeberType(String memeberType) {
		this.memeberType = memeberType;
	}

}
