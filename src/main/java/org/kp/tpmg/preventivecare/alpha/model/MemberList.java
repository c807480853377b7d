package org.kp.tpmg.preventivecare.alpha.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Model class holding the list of member details
 *
 */
public class MemberList {

	/**
	 * Starts as an empty list. The setter stores the given reference as is, so passing null makes
	 * the getter return null.
	 */
	public List<MemberData> memberList = new ArrayList<MemberData>();

	/**
	 * @return the memberList
	 */
	public List<MemberData> getMemberList() {
		return memberList;
	}


	/**
	 * @param memberList the memberList to set
	 */
	public void setMemberList(List<MemberData> memberList) {
		this.memberList = memberList;
	}


}
