/*
 * Response body for booking on behalf of another person. It adds member information and a facility
 * to the status fields inherited from BaseJsonResp. Both nested objects are bound by explicit JSON
 * keys and stay null when absent.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookForSomeBodyElseResponse  extends BaseJsonResp  implements Serializable{
	public static final long serialVersionUID = 1L;

	@JsonProperty("memberInfo")				public MemberInfoJson memberInfo;
	@JsonProperty("facility")				public FacilityJson facility;
	public MemberInfoJson getMemberInfo() { return memberInfo; }
	public FacilityJson getFacility() { return facility; }
	public void setMemberInfo(MemberInfoJson memberInfo) { this.memberInfo = memberInfo; }
	public void setFacility(FacilityJson facility) { this.facility = facility; }
}
