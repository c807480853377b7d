/*
 * Binds one message recipient: name, recipientId, a PCP flag, provider and outOfContactEndDate,
 * each as a string. The fields relId and mrn have no @JsonProperty, so they bind by their public
 * field names or are set afterwards through their setters. Unknown keys are ignored.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageRecipientJsonObj  implements Serializable{

	public static final long serialVersionUID = 1L;
	
	@JsonProperty ("name")
	public String name;
	
	@JsonProperty ("recipientId")
	public String recipientId;
	
	/**
	 * The JSON key isPCP differs in case from the field isPcp, and the annotation maps one to the
	 * other. To change the name used in JSON, change the annotation, not the field.
	 */
	@JsonProperty ("isPCP")
	public String isPcp;
	
	@JsonProperty ("provider")
	public String provider;
	
	/**
	 * Unannotated, so this is filled only from a JSON key spelled relId, or through setRelId.
	 */
	public String relId;
	
	public String mrn;
	
	/**
	 * The end date is kept as text, and no date parsing happens in this class.
	 */
	@JsonProperty ("outOfContactEndDate")
	public String outOfContactEndDate;

	public String getIsPcp() {
		return isPcp;
	}

	public String getMrn() {
		return mrn;
	}

	public String getName() {
		return name;
	}

	public String getOutOfContactEndDate() {
		return outOfContactEndDate;
	}

	public String getProvider() {
		return provider;
	}

	public String getRecipientId() {
		return recipientId;
	}

	public String getRelId() {
		return relId;
	}

	public void setIsPcp(String isPcp) {
		this.isPcp = isPcp;
	}

	public void setMrn(String mrn) {
		this.mrn = mrn;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOutOfContactEndDate(String outOfContactEndDate) {
		this.outOfContactEndDate = outOfContactEndDate;
	}

	public void setProvider(String provider) {
		this.provider = provider;
	}

	public void setRecipientId(String recipientId) {
		this.recipientId = recipientId;
	}

	public void setRelId(String relId) {
		this.relId = relId;
	}

	
	
	
}
