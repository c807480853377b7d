/*
 * Jackson model of one tip's update state: delete and read flags plus the tip id.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TipUpdateJsonObj implements Serializable {
	/** serialVersionUID */
	public static final long serialVersionUID = 1L;
	/**
	 * Primitive boolean and int fields, so missing keys read as false and 0 instead of null.
	 */
	@JsonProperty("isDelete")
	public boolean isDelete;

	@JsonProperty("isRead")
	public boolean isRead;

	@JsonProperty("tipId")
	public int tipId;

	public int getTipId() {
		return tipId;
	}

	/**
	 * Returns the isDelete field; isIsRead below does the same for isRead.
	 */
	public boolean isDelete() {
		return isDelete;
	}

	public boolean isIsRead() {
		return isRead;
	}

	public void setIsDelete(boolean isDelete) {
		this.isDelete = isDelete;
	}

	public void setIsRead(boolean isRead) {
		this.isRead = isRead;
	}

	public void setTipId(int tipId) {
		this.tipId = tipId;
	}

}
