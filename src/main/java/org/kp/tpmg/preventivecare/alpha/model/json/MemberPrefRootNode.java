/*
 * Top-level reply for member preferences: the list of members with their preferences, plus a
 * status object reporting success or an error.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import java.util.ArrayList;

public class MemberPrefRootNode {

	public ArrayList<MemberPrefMember>	member;
	public GenericResponseStatusJsonModel	responseStatus;

	public ArrayList<MemberPrefMember> getMember() {
		return member;
	}

	public GenericResponseStatusJsonModel getResponseStatus() {
		return responseStatus;
	}

	public void setMember(ArrayList<MemberPrefMember> member) {
		this.member = member;
	}

	public void setResponseStatus(GenericResponseStatusJsonModel responseStatus) {
		this.responseStatus = responseStatus;
	}
}
