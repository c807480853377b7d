/*
 * Holds the list of MemberFac entries that Jackson reads from a member facilities reply, on top of
 * the shared BaseJsonResp fields. Each entry carries a code, a name and three flags, all as
 * strings.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Unknown JSON keys at this level are skipped instead of failing the read, so extra fields the
 * service adds do not break deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MbrFacJsonObj extends BaseJsonResp implements Serializable {

	public static final long serialVersionUID = 1L;

	/**
	 * @return the memberFacilitiesList
	 */
	public List<MemberFac> getMemberFacilitiesList() {
		return memberFacilitiesList;
	}

	/**
	 * @param memberFacilitiesList
	 *            the memberFacilitiesList to set
	 */
	public void setMemberFacilitiesList(List<MemberFac> memberFacilitiesList) {
		this.memberFacilitiesList = memberFacilitiesList;
	}

	/**
	 * Starts as an empty list, so a reply without this key still gives callers something to
	 * iterate. An explicit JSON null, or a setter call with null, can still leave it null.
	 */
	public List<MemberFac> memberFacilitiesList = new ArrayList<MemberFac>();

	/**
	 * Static nested class, so an instance needs no enclosing MbrFacJsonObj, and Java
	 * serialization of one writes only the facility itself.
	 */
	public static class MemberFac implements Serializable {
		public String facCode;
		public String facName;
		/**
		 * The three flags are kept as the raw strings the service sends, so read them as text
		 * rather than as booleans.
		 */
		public String isDefault;
		public String isFavorite;
		public String isVisited;

		public String getFacCode() {
			return facCode;
		}

		public String getFacName() {
			return facName;
		}

		public String getIsDefault() {
			return isDefault;
		}

		public String getIsFavorite() {
			return isFavorite;
		}

		public String getIsVisited() {
			return isVisited;
		}

		public void setFacCode(String facCode) {
			this.facCode = facCode;
		}

		public void setFacName(String facName) {
			this.facName = facName;
		}

		public void setIsDefault(String isDefault) {
			this.isDefault = isDefault;
		}

		public void setIsFavorite(String isFavorite) {
			this.isFavorite = isFavorite;
		}

		public void setIsVisited(String isVisited) {
			this.isVisited = isVisited;
		}
	}

}
