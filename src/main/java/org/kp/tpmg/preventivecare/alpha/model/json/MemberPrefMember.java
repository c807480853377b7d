/*
 * Holds one member's id, the id's type and the list of preference entries attached to it; the
 * fields are public, so code may bypass the accessors.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import java.util.ArrayList;

public class MemberPrefMember {

	public String id;
	public String idType;
	public ArrayList<MemberPrefPreference> preference;

	public String getId() {
		return id;
	}

	public String getIdType() {
		return idType;
	}

	public ArrayList<MemberPrefPreference> getPreference() {
		return preference;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIdType(String idType) {
		this.idType = idType;
	}

	public void setPreference(ArrayList<MemberPrefPreference> preference) {
		this.preference = preference;
	}
}
