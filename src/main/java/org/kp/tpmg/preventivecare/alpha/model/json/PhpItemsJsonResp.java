/*
 * Wraps a list of per-member item groups together with an upgrade string, on top of the fields
 * from the base response type. The list starts empty, so an omitted key still reads as no members.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PhpItemsJsonResp extends BaseJsonResp implements
		Serializable {
	
	public static final long serialVersionUID = 1L;
	 @JsonProperty("memberPhpItems")
	 public List<MemeberPhpItems> memberPhpItems =new ArrayList<MemeberPhpItems>();
	 public String upgrade;

	public List<MemeberPhpItems> getMemeberPhpItems() {
		return memberPhpItems;
	}

	public String getUpgrade() {
		return upgrade;
	}

	

	public void setMemeberPhpItems(List<MemeberPhpItems> memberPhpItems) {
		this.memberPhpItems = memberPhpItems;
	}

	public void setUpgrade(String upgrade) {
		this.upgrade = upgrade;
	}

	
	
	
	
}
