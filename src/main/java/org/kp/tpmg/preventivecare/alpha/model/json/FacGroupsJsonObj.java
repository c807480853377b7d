/*
 * Jackson model for one facility group record, carrying an id, a display position, a name, an
 * update value, a deletion flag and a uid. Unknown keys are ignored on read, so extra server
 * fields do not break binding.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**

 * This will hold the facility group record data in Object model for Json output.
 * 
 * 
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class FacGroupsJsonObj implements Serializable {
	public static final long serialVersionUID = 1L;
	 
	@JsonProperty("groupId")
	public String groupId;
	
	/**
	 * A primitive int, so a missing "pos" key leaves 0 rather than null.
	 */
	@JsonProperty("pos")
	public int pos;

	@JsonProperty("groupName")
	public String groupName;
	
	/**
	 * Held as a raw long and not converted to a date here.
	 */
	@JsonProperty("updated")
	public long updated;
	
	/**
	 * Kept as an int, not a boolean, and it defaults to 0 when the key is absent.
	 */
	@JsonProperty("isdeleted")
	public int isdeleted;
	
	@JsonProperty("uid")
	public int uid;
	
	public String getGroupId() {
		return groupId;
	}

	public int getPos() {
		return pos;
	}
	
	public String getGroupName() {
		return groupName;
	}

	public long getUpdated() {
		return updated;
	}
	
	public int getIsdeleted() {
		return isdeleted;
	}
	
	public int getUid() {
		return uid;
	}
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setPos(int pos) {
		this.pos = pos;
	}
	
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	
	public void setUpdated(long updated) {
		this.updated = updated;
	}
	
	public void setIsdeleted(int isdeleted) {
		this.isdeleted = isdeleted;
	}
	
	public void setUid(int uid) {
		this.uid = uid;
	}
	
    
}
