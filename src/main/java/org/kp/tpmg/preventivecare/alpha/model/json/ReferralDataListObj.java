package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;


/**
 * One referral record as received in JSON. Every value, including dates, phone parts and IDs, is
 * held as an unparsed string, so a malformed date or number never fails deserialization here.
 * Unknown keys are ignored. No serialVersionUID is declared, so the serialization ID is computed
 * from the class shape and changes when fields are added or removed.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReferralDataListObj implements Serializable {

	@JsonProperty("cancelPhoneNbr")
	public String cancelPhoneNbr;
	@JsonProperty("entryUserId")
	public String entryUserId;
	@JsonProperty("mrn")
	public String mrn;
	/**
	 * The JSON key is the singular "note", but it carries an array, which is bound to the list
	 * field notes. A missing key leaves the list null, not empty.
	 */
	@JsonProperty("note")
	public List<ReferralNote> notes;
	@JsonProperty("originFacId")
	public String originFacId;
	@JsonProperty("parrsAptId")
	public String parrsAptId;
	@JsonProperty("prcDesc")
	public String prcDesc;
	/**
	 * The providerFacility and referralFacility groups each carry a code, a full name and an org
	 * facility ID. They are set independently, and nothing here relates one group to the other.
	 */
	@JsonProperty("providerFacilityDesFacCd")
	public String providerFacilityDesFacCd;
	@JsonProperty("providerFacilityFullName")
	public String providerFacilityFullName;
	@JsonProperty("providerFacilityOrgFacId")
	public String providerFacilityOrgFacId;
	@JsonProperty("providerName")
	public String providerName;
	/**
	 * The provider phone arrives in two parts, area code and number. Neither part is joined or
	 * validated here.
	 */
	@JsonProperty("providerPhoneAreaCode")
	public String providerPhoneAreaCode;
	@JsonProperty("providerPhoneNumber")
	public String providerPhoneNumber;
	/**
	 * The annotation value must match the incoming key character for character. The Java name can
	 * change freely; the string cannot.
	 */
	@JsonProperty("providerRerralResourceId")
	public String providerRerralResourceId;
	@JsonProperty("providerSpecialtyAreaCd")
	public String providerSpecialtyAreaCd;
	@JsonProperty("providerSpecialtyAreaName")
	public String providerSpecialtyAreaName;
	@JsonProperty("rebookPhoneNbr")
	public String rebookPhoneNbr;
	@JsonProperty("referralFacilityDesFacCd")
	public String referralFacilityDesFacCd;
	@JsonProperty("referralFacilityFullName")
	public String referralFacilityFullName;
	@JsonProperty("referralFacilityOrgFacId")
	public String referralFacilityOrgFacId;
	/**
	 * No annotation here: Jackson binds this public field under its own name "referralID", so
	 * renaming the field changes the JSON key.
	 */
	public String referralID;
	/**
	 * referralInitiationDt, referralResponseDate and serviceDate are plain strings with no format
	 * enforced here. Any ordering or date arithmetic must parse them first.
	 */
	@JsonProperty("referralInitiationDt")
	public String referralInitiationDt;
	@JsonProperty("referralProblemCd")
	public String referralProblemCd;
	@JsonProperty("referralProblemDesc")
	public String referralProblemDesc;
	@JsonProperty("referralProblemShortDesc")
	public String referralProblemShortDesc;
	@JsonProperty("referralResponseDate")
	public String referralResponseDate;
	@JsonProperty("referralSpecialityAreaName")
	public String referralSpecialityAreaName;
	@JsonProperty("referralSpecialtyCd")
	public String referralSpecialtyCd;
	/**
	 * The status code and its description are separate fields, and nothing here keeps them
	 * consistent with each other.
	 */
	@JsonProperty("requestStatusCd")
	public String requestStatusCd;
	@JsonProperty("requestStatusDescription")
	public String requestStatusDescription;
	@JsonProperty("serviceDate")
	public String serviceDate;
	/**
	 * As with every key in this class, the annotated string is what Jackson matches, spelled
	 * exactly as the source sends it.
	 */
	@JsonProperty("spcialityRequestId")
	public String spcialityRequestId;

	/**
	 * @return the cancelPhoneNbr
	 */
	public String getCancelPhoneNbr() {
		return cancelPhoneNbr;
	}

	/**
	 * @return the entryUserId
	 */
	public String getEntryUserId() {
		return entryUserId;
	}

	/**
	 * @return the mrn
	 */
	public String getMrn() {
		return mrn;
	}

	/**
	 * @return the notes
	 */
	public List<ReferralNote> getNotes() {
		// Returns the stored list itself, so changes made through it are visible in this object.
		return notes;
	}

	/**
	 * @return the originFacId
	 */
	public String getOriginFacId() {
		return originFacId;
	}

	/**
	 * @return the parrsAptId
	 */
	public String getParrsAptId() {
		return parrsAptId;
	}

	/**
	 * @return the prcDesc
	 */
	public String getPrcDesc() {
		return prcDesc;
	}

	/**
	 * @return the providerFacilityDesFacCd
	 */
	public String getProviderFacilityDesFacCd() {
		return providerFacilityDesFacCd;
	}

	/**
	 * @return the providerFacilityFullName
	 */
	public String getProviderFacilityFullName() {
		return providerFacilityFullName;
	}

	/**
	 * @return the providerFacilityOrgFacId
	 */
	public String getProviderFacilityOrgFacId() {
		return providerFacilityOrgFacId;
	}

	/**
	 * @return the providerName
	 */
	public String getProviderName() {
		return providerName;
	}

	/**
	 * @return the providerPhoneAreaCode
	 */
	public String getProviderPhoneAreaCode() {
		return providerPhoneAreaCode;
	}

	/**
	 * @return the providerPhoneNumber
	 */
	public String getProviderPhoneNumber() {
		return providerPhoneNumber;
	}

	/**
	 * @return the providerRerralResourceId
	 */
	public String getProviderRerralResourceId() {
		return providerRerralResourceId;
	}

	/**
	 * @return the providerSpecialtyAreaCd
	 */
	public String getProviderSpecialtyAreaCd() {
		return providerSpecialtyAreaCd;
	}

	/**
	 * @return the providerSpecialtyAreaName
	 */
	public String getProviderSpecialtyAreaName() {
		return providerSpecialtyAreaName;
	}

	/**
	 * @return the rebookPhoneNbr
	 */
	public String getRebookPhoneNbr() {
		return rebookPhoneNbr;
	}

	/**
	 * @return the referralFacilityDesFacCd
	 */
	public String getReferralFacilityDesFacCd() {
		return referralFacilityDesFacCd;
	}

	/**
	 * @return the referralFacilityFullName
	 */
	public String getReferralFacilityFullName() {
		return referralFacilityFullName;
	}

	/**
	 * @return the referralFacilityOrgFacId
	 */
	public String getReferralFacilityOrgFacId() {
		return referralFacilityOrgFacId;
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
	 * @return the referralResponseDate
	 */
	public String getReferralResponseDate() {
		return referralResponseDate;
	}

	/**
	 * @return the referralSpecialityAreaName
	 */
	public String getReferralSpecialityAreaName() {
		return referralSpecialityAreaName;
	}

	/**
	 * @return the referralSpecialtyCd
	 */
	public String getReferralSpecialtyCd() {
		return referralSpecialtyCd;
	}

	/**
	 * @return the requestStatusCd
	 */
	public String getRequestStatusCd() {
		return requestStatusCd;
	}

	/**
	 * @return the requestStatusDescription
	 */
	public String getRequestStatusDescription() {
		return requestStatusDescription;
	}

	/**
	 * @return the serviceDate
	 */
	public String getServiceDate() {
		return serviceDate;
	}

	/**
	 * @return the spcialityRequestId
	 */
	public String getSpcialityRequestId() {
		return spcialityRequestId;
	}

	/**
	 * @param cancelPhoneNbr
	 *            the cancelPhoneNbr to set
	 */
	public void setCancelPhoneNbr(final String cancelPhoneNbr) {
		this.cancelPhoneNbr = cancelPhoneNbr;
	}

	/**
	 * @param entryUserId
	 *            the entryUserId to set
	 */
	public void setEntryUserId(final String entryUserId) {
		this.entryUserId = entryUserId;
	}

	/**
	 * @param mrn
	 *            the mrn to set
	 */
	public void setMrn(final String mrn) {
		this.mrn = mrn;
	}

	/**
	 * @param notes
	 *            the notes to set
	 */
	public void setNotes(final List<ReferralNote> notes) {
		// Stores the given list without copying it. The caller and this object share the list
		// afterwards.
		this.notes = notes;
	}

	/**
	 * @param originFacId
	 *            the originFacId to set
	 */
	public void setOriginFacId(final String originFacId) {
		this.originFacId = originFacId;
	}

	/**
	 * @param parrsAptId
	 *            the parrsAptId to set
	 */
	public void setParrsAptId(final String parrsAptId) {
		this.parrsAptId = parrsAptId;
	}

	/**
	 * @param prcDesc
	 *            the prcDesc to set
	 */
	public void setPrcDesc(final String prcDesc) {
		this.prcDesc = prcDesc;
	}

	/**
	 * @param providerFacilityDesFacCd
	 *            the providerFacilityDesFacCd to set
	 */
	public void setProviderFacilityDesFacCd(final String providerFacilityDesFacCd) {
		this.providerFacilityDesFacCd = providerFacilityDesFacCd;
	}

	/**
	 * @param providerFacilityFullName
	 *            the providerFacilityFullName to set
	 */
	public void setProviderFacilityFullName(final String providerFacilityFullName) {
		this.providerFacilityFullName = providerFacilityFullName;
	}

	/**
	 * @param providerFacilityOrgFacId
	 *            the providerFacilityOrgFacId to set
	 */
	public void setProviderFacilityOrgFacId(final String providerFacilityOrgFacId) {
		this.providerFacilityOrgFacId = providerFacilityOrgFacId;
	}

	/**
	 * @param providerName
	 *            the providerName to set
	 */
	public void setProviderName(final String providerName) {
		this.providerName = providerName;
	}

	/**
	 * @param providerPhoneAreaCode
	 *            the providerPhoneAreaCode to set
	 */
	public void setProviderPhoneAreaCode(final String providerPhoneAreaCode) {
		this.providerPhoneAreaCode = providerPhoneAreaCode;
	}

	/**
	 * @param providerPhoneNumber
	 *            the providerPhoneNumber to set
	 */
	public void setProviderPhoneNumber(final String providerPhoneNumber) {
		this.providerPhoneNumber = providerPhoneNumber;
	}

	/**
	 * @param providerRerralResourceId
	 *            the providerRerralResourceId to set
	 */
	public void setProviderRerralResourceId(final String providerRerralResourceId) {
		this.providerRerralResourceId = providerRerralResourceId;
	}

	/**
	 * @param providerSpecialtyAreaCd
	 *            the providerSpecialtyAreaCd to set
	 */
	public void setProviderSpecialtyAreaCd(final String providerSpecialtyAreaCd) {
		this.providerSpecialtyAreaCd = providerSpecialtyAreaCd;
	}

	/**
	 * @param providerSpecialtyAreaName
	 *            the providerSpecialtyAreaName to set
	 */
	public void setProviderSpecialtyAreaName(final String providerSpecialtyAreaName) {
		this.providerSpecialtyAreaName = providerSpecialtyAreaName;
	}

	/**
	 * @param rebookPhoneNbr
	 *            the rebookPhoneNbr to set
	 */
	public void setRebookPhoneNbr(final String rebookPhoneNbr) {
		this.rebookPhoneNbr = rebookPhoneNbr;
	}

	/**
	 * @param referralFacilityDesFacCd
	 *            the referralFacilityDesFacCd to set
	 */
	public void setReferralFacilityDesFacCd(final String referralFacilityDesFacCd) {
		this.referralFacilityDesFacCd = referralFacilityDesFacCd;
	}

	/**
	 * @param referralFacilityFullName
	 *            the referralFacilityFullName to set
	 */
	public void setReferralFacilityFullName(final String referralFacilityFullName) {
		this.referralFacilityFullName = referralFacilityFullName;
	}

	/**
	 * @param referralFacilityOrgFacId
	 *            the referralFacilityOrgFacId to set
	 */
	public void setReferralFacilityOrgFacId(final String referralFacilityOrgFacId) {
		this.referralFacilityOrgFacId = referralFacilityOrgFacId;
	}

	/**
	 * @param referralID
	 *            the referralID to set
	 */
	public void setReferralID(final String referralID) {
		this.referralID = referralID;
	}

	/**
	 * @param referralInitiationDt
	 *            the referralInitiationDt to set
	 */
	public void setReferralInitiationDt(final String referralInitiationDt) {
		this.referralInitiationDt = referralInitiationDt;
	}

	/**
	 * @param referralProblemCd
	 *            the referralProblemCd to set
	 */
	public void setReferralProblemCd(final String referralProblemCd) {
		this.referralProblemCd = referralProblemCd;
	}

	/**
	 * @param referralProblemDesc
	 *            the referralProblemDesc to set
	 */
	public void setReferralProblemDesc(final String referralProblemDesc) {
		this.referralProblemDesc = referralProblemDesc;
	}

	/**
	 * @param referralProblemShortDesc
	 *            the referralProblemShortDesc to set
	 */
	public void setReferralProblemShortDesc(final String referralProblemShortDesc) {
		this.referralProblemShortDesc = referralProblemShortDesc;
	}

	/**
	 * @param referralResponseDate
	 *            the referralResponseDate to set
	 */
	public void setReferralResponseDate(final String referralResponseDate) {
		this.referralResponseDate = referralResponseDate;
	}

	/**
	 * @param referralSpecialityAreaName
	 *            the referralSpecialityAreaName to set
	 */
	public void setReferralSpecialityAreaName(final String referralSpecialityAreaName) {
		this.referralSpecialityAreaName = referralSpecialityAreaName;
	}

	/**
	 * @param referralSpecialtyCd
	 *            the referralSpecialtyCd to set
	 */
	public void setReferralSpecialtyCd(final String referralSpecialtyCd) {
		this.referralSpecialtyCd = referralSpecialtyCd;
	}

	/**
	 * @param requestStatusCd
	 *            the requestStatusCd to set
	 */
	public void setRequestStatusCd(final String requestStatusCd) {
		this.requestStatusCd = requestStatusCd;
	}

	/**
	 * @param requestStatusDescription
	 *            the requestStatusDescription to set
	 */
	public void setRequestStatusDescription(final String requestStatusDescription) {
		this.requestStatusDescription = requestStatusDescription;
	}

	/**
	 * @param serviceDate
	 *            the serviceDate to set
	 */
	public void setServiceDate(final String serviceDate) {
		this.serviceDate = serviceDate;
	}

	/**
	 * @param spcialityRequestId
	 *            the spcialityRequestId to set
	 */
	public void setSpcialityRequestId(final String spcialityRequestId) {
		this.spcialityRequestId = spcialityRequestId;
	}

}
