/*
 * Holds one member's identifiers, age and name. relId and mrn start as empty strings, the other
 * reference fields start as null, and age starts at 0.
 */
package org.kp.tpmg.preventivecare.alpha.model;

/**
 * Model class for the member details
 * 
 *
 */
public class MemberData {

	/**
	 * Initialized to an empty string so that getRelId and getMrn return a non-null value before
	 * any setter runs, unless a caller later sets null.
	 */
	public String relId="";
	public String mrn="";
	public int age;
	public String lastEPICMessageId;

	public int getAge() {
		return age;
	}


	public String getLastEPICMessageId() {
		return lastEPICMessageId;
	}


	public String getMrn() {
		return mrn;
	}


	public String getRelId() {
		return relId;
	}


	public void setAge(int age) {
		this.age = age;
	}


	public void setLastEPICMessageId(String lastEPICMessageId) {
		this.lastEPICMessageId = lastEPICMessageId;
	}


	public void setMrn(String mrn) {
		this.mrn = mrn;
	}


	public void setRelId(String relId) {
		this.relId = relId;
	}

	public String memberName;
	public boolean primaryMember;

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public void setPrimaryMember(boolean primaryMember) {
		this.primaryMember = primaryMember;
	}
}
