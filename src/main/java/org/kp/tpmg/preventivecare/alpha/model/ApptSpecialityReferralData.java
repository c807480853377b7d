package org.kp.tpmg.preventivecare.alpha.model;

import java.io.Serializable;
import java.util.List;

/***
 * ApptSpecialityReferralData stores Referral data of all the members of all Users 
 *
 */
public class ApptSpecialityReferralData implements Serializable {

	/**
	 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
	 * removing or changing any field or method changes it, and reading copies serialized before
	 * the change then fails with InvalidClassException. Every field is public and starts null, and
	 * no setter checks its input.
	 */
	public String entryUserId;
	public String memberName;
	public String memberType;
	public String mrn;
	public String providerName;
	public String providerFacilityFullName;
	public String referralSpecialityAreaName;
	public String referralFacilityFullName;
	public String requestStatusDescription;
	/**
	 * The response, initiation and service dates are plain strings that nothing here parses.
	 * Callers must agree on one format before comparing or sorting, and text order only works for
	 * a fixed-width, largest-unit-first layout.
	 */
	public String referralResponseDate;
	public String referralSpecialtyCd;
	public String referralID;
	public String referralInitiationDt;
	public String referralProblemCd;
	public String referralProblemDesc;
	public String referralProblemShortDesc;
	public String referralFacilityDesFacCd;
	public String referralFacilityOrgFacId;
	/**
	 * The accessor names repeat this spelling, so a rename has to change the field, getter and
	 * setter together to keep one bean property.
	 */
	public String spcialityRequestId;
	/**
	 * Each phone number is a single free-form string, and no digits or length are checked.
	 */
	public String cancelPhoneNbr;
	public String rebookPhoneNbr;
	public String parrsAptId;
	public String providerFacilityDesFacCd;
	public String providerFacilityOrgFacId;
	/**
	 * Area code and number are held apart, unlike cancelPhoneNbr and rebookPhoneNbr. Callers that
	 * join them must handle either part being null.
	 */
	public String providerPhoneAreaCode;
	public String providerPhoneNumber;
	
	public String originFacId;
	/**
	 * The accessors keep this spelling, so a rename has to change all three together.
	 */
	public String providerRerralResourceId;
	
	public String providerSpecialtyAreaCd;
	public String providerSpecialtyAreaName;
	
	public String requestStatusCd;
	public String prcDesc;
	
	public String serviceDate;
	
	
	/**
	 * False by default. Read with isHeader() and written with setHeader(), so bean-style tools
	 * call this property "header".
	 */
	public boolean isHeader;
	
	/**
	 * Null until setNotes is called, and callers of getNotes must treat null and an empty list as
	 * different states. For this object to serialize, both the list implementation passed in and
	 * its elements must be Serializable.
	 */
	public List<AppointmentReferralNotes> notes;

	/***
	 * @return the entryUserId
	 */
	public String getEntryUserId() {
		return entryUserId;
	}


	/**
	 * @return the memberName
	 */
	public String getMemberName() {
		return memberName;
	}


	/**
	 * @return the memberType
	 */
	public String getMemberType() {
		return memberType;
	}


	/**
	 * @return the mrn
	 */
	public String getMrn() {
		return mrn;
	}


	/**
	 * @return the providerName
	 */
	public String getProviderName() {
		return providerName;
	}


	/**
	 * @return the providerFacilityFullName
	 */
	public String getProviderFacilityFullName() {
		return providerFacilityFullName;
	}


	/**
	 * @return the referralSpecialityAreaName
	 */
	public String getReferralSpecialityAreaName() {
		return referralSpecialityAreaName;
	}


	/**
	 * @return the referralFacilityFullName
	 */
	public String getReferralFacilityFullName() {
		return referralFacilityFullName;
	}


	/**
	 * @return the requestStatusDescription
	 */
	public String getRequestStatusDescription() {
		return requestStatusDescription;
	}


	/**
	 * @return the referralResponseDate
	 */
	public String getReferralResponseDate() {
		return referralResponseDate;
	}


	/**
	 * @return the referralSpecialtyCd
	 */
	public String getReferralSpecialtyCd() {
		return referralSpecialtyCd;
	}


	/**
	 * @return the referralID
	 */
	public String getReferralID() {
		return referralID;
	}


	/**
	 * @return the referralInitiationDt
	 */
	public String getReferralInitiationDt() {
		return referralInitiationDt;
	}


	/**
	 * @return the referralProblemCd
	 */
	public String getReferralProblemCd() {
		return referralProblemCd;
	}


	/**
	 * @return the referralProblemDesc
	 */
	public String getReferralProblemDesc() {
		return referralProblemDesc;
	}


	/**
	 * @return the referralProblemShortDesc
	 */
	public String getReferralProblemShortDesc() {
		return referralProblemShortDesc;
	}


	/**
	 * @return the referralFacilityDesFacCd
	 */
	public String getReferralFacilityDesFacCd() {
		return referralFacilityDesFacCd;
	}


	/**
	 * @return the referralFacilityOrgFacId
	 */
	public String getReferralFacilityOrgFacId() {
		return referralFacilityOrgFacId;
	}


	/**
	 * @return the spcialityRequestId
	 */
	public String getSpcialityRequestId() {
		return spcialityRequestId;
	}


	/**
	 * @return the cancelPhoneNbr
	 */
	public String getCancelPhoneNbr() {
		return cancelPhoneNbr;
	}


	/**
	 * @return the rebookPhoneNbr
	 */
	public String getRebookPhoneNbr() {
		return rebookPhoneNbr;
	}


	/**
	 * @return the notes
	 */
	public List<AppointmentReferralNotes> getNotes() {
		// Returns the stored list itself, not a copy, so changes a caller makes to it show up
		// here. The result may be null.
		return notes;
	}


	/**
	 * @param entryUserId the entryUserId to set
	 */
	public void setEntryUserId(String entryUserId) {
		this.entryUserId = entryUserId;
	}


	/**
	 * @param memberName the memberName to set
	 */
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}


	/**
	 * @param memberType the memberType to set
	 */
	public void setMemberType(String memberType) {
		this.memberType = memberType;
	}


	/**
	 * @param mrn the mrn to set
	 */
	public void setMrn(String mrn) {
		this.mrn = mrn;
	}


	/**
	 * @param providerName the providerName to set
	 */
	public void setProviderName(String providerName) {
		this.providerName = providerName;
	}


	/**
	 * @param providerFacilityFullName the providerFacilityFullName to set
	 */
	public void setProviderFacilityFullName(String providerFacilityFullName) {
		this.providerFacilityFullName = providerFacilityFullName;
	}


	/**
	 * @param referralSpecialityAreaName the referralSpecialityAreaName to set
	 */
	public void setReferralSpecialityAreaName(String referralSpecialityAreaName) {
		this.referralSpecialityAreaName = referralSpecialityAreaName;
	}


	/**
	 * @param referralFacilityFullName the referralFacilityFullName to set
	 */
	public void setReferralFacilityFullName(String referralFacilityFullName) {
		this.referralFacilityFullName = referralFacilityFullName;
	}


	/**
	 * @param requestStatusDescription the requestStatusDescription to set
	 */
	public void setRequestStatusDescription(String requestStatusDescription) {
		this.requestStatusDescription = requestStatusDescription;
	}


	/**
	 * @param referralResponseDate the referralResponseDate to set
	 */
	public void setReferralResponseDate(String referralResponseDate) {
		this.referralResponseDate = referralResponseDate;
	}


	/**
	 * @param referralSpecialtyCd the referralSpecialtyCd to set
	 */
	public void setReferralSpecialtyCd(String referralSpecialtyCd) {
		this.referralSpecialtyCd = referralSpecialtyCd;
	}


	/**
	 * @param referralID the referralID to set
	 */
	public void setReferralID(String referralID) {
		this.referralID = referralID;
	}


	/**
	 * @param referralInitiationDt the referralInitiationDt to set
	 */
	public void setReferralInitiationDt(String referralInitiationDt) {
		this.referralInitiationDt = referralInitiationDt;
	}


	/**
	 * @param referralProblemCd the referralProblemCd to set
	 */
	public void setReferralProblemCd(String referralProblemCd) {
		this.referralProblemCd = referralProblemCd;
	}


	/**
	 * @param referralProblemDesc the referralProblemDesc to set
	 */
	public void setReferralProblemDesc(String referralProblemDesc) {
		this.referralProblemDesc = referralProblemDesc;
	}


	/**
	 * @param referralProblemShortDesc the referralProblemShortDesc to set
	 */
	public void setReferralProblemShortDesc(String referralProblemShortDesc) {
		this.referralProblemShortDesc = referralProblemShortDesc;
	}


	/**
	 * @param referralFacilityDesFacCd the referralFacilityDesFacCd to set
	 */
	public void setReferralFacilityDesFacCd(String referralFacilityDesFacCd) {
		this.referralFacilityDesFacCd = referralFacilityDesFacCd;
	}


	/**
	 * @param referralFacilityOrgFacId the referralFacilityOrgFacId to set
	 */
	public void setReferralFacilityOrgFacId(String referralFacilityOrgFacId) {
		this.referralFacilityOrgFacId = referralFacilityOrgFacId;
	}


	/**
	 * @param spcialityRequestId the spcialityRequestId to set
	 */
	public void setSpcialityRequestId(String spcialityRequestId) {
		this.spcialityRequestId = spcialityRequestId;
	}


	/**
	 * @param cancelPhoneNbr the cancelPhoneNbr to set
	 */
	public void setCancelPhoneNbr(String cancelPhoneNbr) {
		this.cancelPhoneNbr = cancelPhoneNbr;
	}


	/**
	 * @param rebookPhoneNbr the rebookPhoneNbr to set
	 */
	public void setRebookPhoneNbr(String rebookPhoneNbr) {
		this.rebookPhoneNbr = rebookPhoneNbr;
	}


	/**
	 * @param notes the notes to set
	 */
	public void setNotes(List<AppointmentReferralNotes> notes) {
		// Keeps the caller's list by reference without copying, so later changes to that list show
		// through this object. Null is accepted.
		this.notes = notes;
	}


	/**
	 * The accessors from here on have no Javadoc but work the same way, as plain reads and writes
	 * with no checks.
	 */
	public String getParrsAptId() {
		return parrsAptId;
	}


	public String getProviderFacilityDesFacCd() {
		return providerFacilityDesFacCd;
	}


	public String getProviderFacilityOrgFacId() {
		return providerFacilityOrgFacId;
	}


	public String getProviderPhoneAreaCode() {
		return providerPhoneAreaCode;
	}


	public String getProviderPhoneNumber() {
		return providerPhoneNumber;
	}


	public void setParrsAptId(String parrsAptId) {
		this.parrsAptId = parrsAptId;
	}


	public void setProviderFacilityDesFacCd(String providerFacilityDesFacCd) {
		this.providerFacilityDesFacCd = providerFacilityDesFacCd;
	}


	public void setProviderFacilityOrgFacId(String providerFacilityOrgFacId) {
		this.providerFacilityOrgFacId = providerFacilityOrgFacId;
	}


	public void setProviderPhoneAreaCode(String providerPhoneAreaCode) {
		this.providerPhoneAreaCode = providerPhoneAreaCode;
	}


	public void setProviderPhoneNumber(String providerPhoneNumber) {
		this.providerPhoneNumber = providerPhoneNumber;
	}


	public String getOriginFacId() {
		return originFacId;
	}


	public String getProviderRerralResourceId() {
		return providerRerralResourceId;
	}


	public void setOriginFacId(String originFacId) {
		this.originFacId = originFacId;
	}


	public void setProviderRerralResourceId(String providerRerralResourceId) {
		this.providerRerralResourceId = providerRerralResourceId;
	}


	/**
	 * @return the requestStatusCd
	 */
	public String getRequestStatusCd() {
		return requestStatusCd;
	}


	/**
	 * @return the prcDesc
	 */
	public String getPrcDesc() {
		return prcDesc;
	}


	/**
	 * @return the providerSpecialtyAreaCd
	 */
	public String getProviderSpecialtyAreaCd() {
		return providerSpecialtyAreaCd;
	}


	/**
	 * @param requestStatusCd the requestStatusCd to set
	 */
	public void setRequestStatusCd(String requestStatusCd) {
		this.requestStatusCd = requestStatusCd;
	}


	/**
	 * @param prcDesc the prcDesc to set
	 */
	public void setPrcDesc(String prcDesc) {
		this.prcDesc = prcDesc;
	}


	/**
	 * @param providerSpecialtyAreaCd the providerSpecialtyAreaCd to set
	 */
	public void setProviderSpecialtyAreaCd(String providerSpecialtyAreaCd) {
		this.providerSpecialtyAreaCd = providerSpecialtyAreaCd;
	}


	/**
	 * @return the providerSpecialtyAreaName
	 */
	public String getProviderSpecialtyAreaName() {
		return providerSpecialtyAreaName;
	}


	/**
	 * @param providerSpecialtyAreaName the providerSpecialtyAreaName to set
	 */
	public void setProviderSpecialtyAreaName(String providerSpecialtyAreaName) {
		this.providerSpecialtyAreaName = providerSpecialtyAreaName;
	}


	public boolean isHeader() {
		return isHeader;
	}


	public void setHeader(boolean isHeader) {
		this.isHeader = isHeader;
	}


	public String getServiceDate() {
		return serviceDate;
	}


	public void setServiceDate(String serviceDate) {
		this.serviceDate = serviceDate;
	}
	
}
