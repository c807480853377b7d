/*
 * Bundles fourteen String values for one referral, keyed by referralID, with each accessor reading
 * or writing its public field directly and no checks or conversion. Three names, referralID,
 * prcDesc and requestStatusCd, also appear in ApptSpecialityReferralData, but nothing here copies
 * values between the two classes, so callers fill this one field by field. It does not implement
 * Serializable, so it cannot be part of a Java-serialized object graph.
 */
package org.kp.tpmg.preventivecare.alpha.model;

/***
 * ApptSpecialityReferralScheduleData holds all the required information required for scheduling Referral and cancelling refereral
 * 
 *
 */
public class ApptSpecialityReferralScheduleData {
	
	/**
	 * Every field starts null, and no setter substitutes a default or empty String, so a getter
	 * returns null for any value never set.
	 */
	public String specCd;
	public String referralID;
	/**
	 * Holds a date as text; its format is not checked or parsed here, so it reaches readers
	 * exactly as the caller supplied it.
	 */
	public String reflInitiationDt;
	public String facCd;
	public String prcCd;
	public String prcDesc;
	public String problemShortDesc;
	public String orgFacId;
	public String spcltyRqstIk;
	/**
	 * Both phone values are Strings, so leading zeros, separators and extensions survive
	 * unchanged, as no conversion to a number ever drops them.
	 */
	public String cnclPhoneNbr;
	public String rbkPhoneNbr;
	public String reflRSRCId;
	public String parrsAptIk;
	public String requestStatusCd;
	
	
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
	public String getReferralID() {
		return referralID;
	}
	public String getReflInitiationDt() {
		return reflInitiationDt;
	}
	public String getReflRSRCId() {
		return reflRSRCId;
	}
	public String getRequestStatusCd() {
		return requestStatusCd;
	}
	public String getSpcltyRqstIk() {
		return spcltyRqstIk;
	}
	public String getSpecCd() {
		return specCd;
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
	public void setReferralID(String referralID) {
		this.referralID = referralID;
	}
	public void setReflInitiationDt(String reflInitiationDt) {
		this.reflInitiationDt = reflInitiationDt;
	}
	public void setReflRSRCId(String reflRSRCId) {
		this.reflRSRCId = reflRSRCId;
	}
	public void setRequestStatusCd(String requestStatusCd) {
		this.requestStatusCd = requestStatusCd;
	}
	public void setSpcltyRqstIk(String spcltyRqstIk) {
		this.spcltyRqstIk = spcltyRqstIk;
	}
	public void setSpecCd(String specCd) {
		this.specCd = specCd;
	}

}
