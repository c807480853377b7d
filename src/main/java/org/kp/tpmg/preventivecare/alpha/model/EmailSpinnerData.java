/*
 * Holds one member entry with a mail count for a selector list, all as Strings. It can be built
 * empty, leaving every field null, or with just a name and count; the rest are filled through
 * setters or direct field writes.
 */
package org.kp.tpmg.preventivecare.alpha.model;

public class EmailSpinnerData {
	/**
	 * A String, not a number, so nothing here increments or validates it; a caller must format any
	 * count as text before storing it.
	 */
	public String mailCount;
	public String memberName;
	public String memberID;
	public String memberLastName;
	public String memberFirstName;
	public String memberRelID; 
	public String memberMRN;
	
	public EmailSpinnerData(){
		//Empty default constructor 
	}
	
	/**
	 * Assigns through setMemberName and setMailCount rather than writing fields directly, so both
	 * constructors and later callers share one path; the other five fields stay null.
	 */
	public EmailSpinnerData(String _constructorMemberName,String _constructorMailCount) {
		this.setMemberName(_constructorMemberName);
		this.setMailCount(_constructorMailCount);
	}
	
	public String getMailCount() {
		return mailCount;
	}
	public String getMemberFirstName() {
		return memberFirstName;
	}
	public String getMemberID() {
		return memberID;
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
	public void setMailCount(String mailCount) {
		this.mailCount = mailCount;
	}
	
	public void setMemberFirstName(String memberFirstName) {
		this.memberFirstName = memberFirstName;
	}
	public void setMemberID(String memberID) {
		this.memberID = memberID;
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

	
}
