/*
 * Jackson model of the "navigate" node inside an interrupt, holding a type string and a typeData
 * string. Neither value is interpreted here.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * This class holds data for "navigate" json node
 * 
 *         
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InterruptNavigateJsonObj implements Serializable {
	public static final long serialVersionUID = 1L;

	@JsonProperty("type")
	public String type;

	/**
	 * Always text, even if it holds structured data; reading any meaning from it is up to the
	 * caller.
	 */
	@JsonProperty("typeData")
	public String typeData;

	public String getType() {
		return type;
	}

	public String getTypeData() {
		return typeData;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setTypeData(String typeData) {
		this.typeData = typeData;
	}

}
