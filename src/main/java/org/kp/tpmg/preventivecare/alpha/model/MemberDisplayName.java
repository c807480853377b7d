package org.kp.tpmg.preventivecare.alpha.model;

/**
 * One member of the account as the MEMBER table lists them for choosing who a message is from:
 * the ids, the name shown and the member type ("primary" or a proxy).
 */
public class MemberDisplayName {

	public String memberId;
	public String mrnNumber;
	public String disPlayName;
	public String memberType;
	public String firstName;
	public String lastName;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getMrnNumber() {
		return mrnNumber;
	}

	public void setMrnNumber(String mrnNumber) {
		this.mrnNumber = mrnNumber;
	}

	public String getDisPlayName() {
		return disPlayName;
	}

	public void setDisPlayName(String disPlayName) {
		this.disPlayName = disPlayName;
	}

	public String getMemberType() {
		return memberType;
	}

	public void setMemberType(String memberType) {
		this.memberType = memberType;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
}
