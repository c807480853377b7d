/*
 * Lists the members returned by a preference update.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import java.util.ArrayList;
import java.util.List;

public class MemberPrefUpdateResponse {

	/**
	 * Initialised to an empty list, so a new object returns empty rather than null.
	 */
	private List<MemberPrefMember> member = new ArrayList<>();

	public List<MemberPrefMember> getMembers() {
		return member;
	}

	public void setMembers(List<MemberPrefMember> member) {
		this.member = member;
	}

}
