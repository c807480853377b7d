/*
 * Response body that extends the base response with a list of member info entries read from the
 * "memberInfo" key.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProviderJsonResp extends BaseJsonResp implements Serializable {
	 
	public static final long serialVersionUID = 1L;

	 /**
	  * No initializer, so unlike the item lists this is null, not empty, when the key is absent;
	  * callers must check before iterating.
	  */
	 @JsonProperty("memberInfo")
	 public List<MbrInfoJsonResp> memberInfo;

	public List<MbrInfoJsonResp> getMemberInfo() {
		return memberInfo;
	}

	public void setMemberInfo(List<MbrInfoJsonResp> memberInfo) {
		this.memberInfo = memberInfo;
	}
	 
	 
}
