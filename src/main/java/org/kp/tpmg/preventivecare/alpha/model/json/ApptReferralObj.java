/*
 * Holds the referral object nested in an appointment: thirteen string fields named after their
 * JSON keys and a list of asset id strings. Each field has a plain getter and setter with no
 * conversion or validation. Values, including the reflInitiationDt text, therefore stay exactly as
 * received, and keys not declared here are ignored.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class ApptReferralObj implements Serializable{
	public static final long serialVersionUID = 1L;
	@JsonProperty("reflRSRCId")
	 public String reflRSRCId;
	@JsonProperty("specCd")
    public String specCd;
	@JsonProperty("spcltyRqstIk")
	public String spcltyRqstIk;
	@JsonProperty("prcCd")
	public String prcCd;
	@JsonProperty("prcDesc")
	public String prcDesc;
	@JsonProperty("facCd")
	public String facCd;
	@JsonProperty("problemShortDesc")
	public String problemShortDesc;
	@JsonProperty("reflInitiationDt")
	public String reflInitiationDt;
	@JsonProperty("orgFacId")
	public String orgFacId;
	@JsonProperty("parrsAptIk")
	public String parrsAptIk;
	@JsonProperty("statusCode")
	public String statusCode;
	/**
	 * cnclPhoneNbr and rbkPhoneNbr are separate from the appointment-level cancel and reschedule
	 * phone fields, and nothing here reconciles the two.
	 */
	@JsonProperty("cnclPhoneNbr")
	public String cnclPhoneNbr;
	@JsonProperty("rbkPhoneNbr")
	public String rbkPhoneNbr;
	/**
	 * assetIds carries the same key on the field, getter and setter, so they form one property.
	 * The explicit null initializer equals the default, and the list stays null when the key is
	 * absent.
	 */
	@JsonProperty("assetIds")
	public List<String> assetIds = null;
	
	/**
	 * Returns the stored list itself, so changes a caller makes to it are visible in this object.
	 */
	@JsonProperty("assetIds")
	public List<String> getAssetIds() {
		return assetIds;
	}

	public String getCnclPhoneNbr() {
		return cnclPhoneNbr;
	}

	public String getFacCd() {
		return facCd;
	}

	public String getOrgFacId() {
		return orgFacId;
	}

	public String getParrsAptIk() {
		return parrsAptIk;
	}

	public String getPrcCd() {
		return prcCd;
	}

	public String getPrcDesc() {
		return prcDesc;
	}

	public String getProblemShortDesc() {
		return problemShortDesc;
	}

	public String getRbkPhoneNbr() {
		return rbkPhoneNbr;
	}

	public String getReflInitiationDt() {
		return reflInitiationDt;
	}

	public String getReflRSRCId() {
		return reflRSRCId;
	}

	public String getSpcltyRqstIk() {
		return spcltyRqstIk;
	}

	public String getSpecCd() {
		return specCd;
	}

	public String getStatusCode() {
		return statusCode;
	}
	/**
	 * Stores the given list reference as is; passing null clears the ids.
	 */
	@JsonProperty("assetIds")
	public void setAssetIds(List<String> assetIds) {
		this.assetIds = assetIds;
	}

	public void setCnclPhoneNbr(String cnclPhoneNbr) {
		this.cnclPhoneNbr = cnclPhoneNbr;
	}

	public void setFacCd(String facCd) {
		this.facCd = facCd;
	}

	public void setOrgFacId(String orgFacId) {
		this.orgFacId = orgFacId;
	}

	public void setParrsAptIk(String parrsAptIk) {
		this.parrsAptIk = parrsAptIk;
	}

	public void setPrcCd(String prcCd) {
		this.prcCd = prcCd;
	}

	public void setPrcDesc(String prcDesc) {
		this.prcDesc = prcDesc;
	}

	public void setProblemShortDesc(String problemShortDesc) {
		this.problemShortDesc = problemShortDesc;
	}

	public void setRbkPhoneNbr(String rbkPhoneNbr) {
		this.rbkPhoneNbr = rbkPhoneNbr;
	}

	public void setReflInitiationDt(String reflInitiationDt) {
		this.reflInitiationDt = reflInitiationDt;
	}

	public void setReflRSRCId(String reflRSRCId) {
		this.reflRSRCId = reflRSRCId;
	}

	public void setSpcltyRqstIk(String spcltyRqstIk) {
		this.spcltyRqstIk = spcltyRqstIk;
	}

	public void setSpecCd(String specCd) {
		this.specCd = specCd;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}
}
