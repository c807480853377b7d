package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unknown keys from the service are ignored, so extra server fields do not break parsing; only the
 * keys named below are read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MbrInfoJsonObj implements Serializable {
    /**
     * Keep this value fixed; changing it makes previously serialized instances fail to load with
     * InvalidClassException.
     */
    public static final long serialVersionUID = 1L;

    /**
     * @return the age
     */
    public String getAge() {
        return age;
    }

    /**
     * @return the allergies
     */
    public List<AllergyJsonObj> getAllergies() {
        // Returns the live list, not a copy, so changes made by the caller show up in this object.
        return allergies;
    }

    /**
     * @return the birthDate
     */
    public String getBirthDate() {
        return birthDate;
    }

    /**
     * @return the displayName
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * @return the emailAddress
     */
    public String getEmailAddress() {
        return emailAddress;
    }

    /**
     * @return the firstName
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * @return the gender
     */
    public String getGender() {
        return gender;
    }

    /**
     * @return the genderDesc
     */
    public String getGenderDesc() {
        return genderDesc;
    }

    /**
     * @return the lastName
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * @return the memberId
     */
    public String getMemberId() {
        return memberId;
    }

    /**
     * @return the memberPcps
     */
    public List<ProvdrJsonObj> getMemberPcps() {
        return memberPcps;
    }

    /**
     * @return the memberType
     */
    public String getMemberType() {
        return memberType;
    }

    /**
     * @return the middleName
     */
    public String getMiddleName() {
        return middleName;
    }

    /**
     * @return the mrn
     */
    public String getMrn() {
        return mrn;
    }

    /**
     * @return the phones
     */
    public List<PhoneJsonObj> getPhones() {
        return phones;
    }

    /**
     * @return the prefMap
     */
    public Map<String, String> getPrefMap() {
        return prefMap;
    }

    /**
     * @return the providersPhone
     */
    public String getProvidersPhone() {
        return providersPhone;
    }

    /**
     * @return the relId
     */
    public String getRelId() {
        return relId;
    }

    /**
     * @return the relationDesc
     */
    public String getRelationDesc() {
        return relationDesc;
    }

    /**
     * @return the sortId
     */
    public String getSortId() {
        return sortId;
    }

    /**
     * @return the vvProxyAccessEnabled
     */
    public String getVvProxyAccessEnabled() {
        // Returned as the raw string from the payload; callers decide how to read it.
        return vvProxyAccessEnabled;
    }

    /**
     * @param age
     *            the age to set
     */
    public void setAge(String age) {
        this.age = age;
    }

    /**
     * @param allergies
     *            the allergies to set
     */
    public void setAllergies(List<AllergyJsonObj> allergies) {
        this.allergies = allergies;
    }

    /**
     * @param birthDate
     *            the birthDate to set
     */
    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    /**
     * @param displayName
     *            the displayName to set
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * @param emailAddress
     *            the emailAddress to set
     */
    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    /**
     * @param firstName
     *            the firstName to set
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * @param gender
     *            the gender to set
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * @param genderDesc
     *            the genderDesc to set
     */
    public void setGenderDesc(String genderDesc) {
        this.genderDesc = genderDesc;
    }

    /**
     * @param lastName
     *            the lastName to set
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * @param memberId
     *            the memberId to set
     */
    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /**
     * @param memberPcps
     *            the memberPcps to set
     */
    public void setMemberPcps(List<ProvdrJsonObj> memberPcps) {
        this.memberPcps = memberPcps;
    }

    /**
     * @param memberType
     *            the memberType to set
     */
    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    /**
     * @param middleName
     *            the middleName to set
     */
    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    /**
     * @param mrn
     *            the mrn to set
     */
    public void setMrn(String mrn) {
        this.mrn = mrn;
    }

    /**
     * @param phones
     *            the phones to set
     */
    public void setPhones(List<PhoneJsonObj> phones) {
        this.phones = phones;
    }

    /**
     * @param prefMap
     *            the prefMap to set
     */
    public void setPrefMap(Map<String, String> prefMap) {
        this.prefMap = prefMap;
    }

    /**
     * @param providersPhone
     *            the providersPhone to set
     */
    public void setProvidersPhone(String providersPhone) {
        this.providersPhone = providersPhone;
    }

    /**
     * @param relId
     *            the relId to set
     */
    public void setRelId(String relId) {
        this.relId = relId;
    }

    /**
     * @param relationDesc
     *            the relationDesc to set
     */
    public void setRelationDesc(String relationDesc) {
        this.relationDesc = relationDesc;
    }

    /**
     * @param sortId
     *            the sortId to set
     */
    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    /**
     * @param vvProxyAccessEnabled
     *            the vvProxyAccessEnabled to set
     */
    public void setVvProxyAccessEnabled(String vvProxyAccessEnabled) {
        this.vvProxyAccessEnabled = vvProxyAccessEnabled;
    }

    /**
     * Each annotation pins the JSON key, so renaming a field leaves the wire format unchanged as
     * long as the annotation stays. Age is kept as received text; parse it before comparing or
     * doing arithmetic.
     */
    @JsonProperty("age")
    public String age;

    /**
     * allergies, memberPcps and phones have no default, so they stay null when their keys are
     * missing; check before iterating.
     */
    @JsonProperty("allergies")
    public List<AllergyJsonObj> allergies;

    /**
     * Birth date is stored as text in whatever format arrives; nothing here parses it or checks it
     * against age.
     */
    @JsonProperty("birthDate")
    public String birthDate;

    @JsonProperty("displayName")
    public String displayName;

    @JsonProperty("emailAddress")
    public String emailAddress;

    @JsonProperty("firstName")
    public String firstName;

    @JsonProperty("gender")
    public String gender;

    @JsonProperty("genderDesc")
    public String genderDesc;

    @JsonProperty("lastName")
    public String lastName;

    @JsonProperty("memberId")
    public String memberId;

    @JsonProperty("memberPcps")
    public List<ProvdrJsonObj> memberPcps;

    @JsonProperty("memberType")
    public String memberType;

    @JsonProperty("middleName")
    public String middleName;

    @JsonProperty("mrn")
    public String mrn;

    @JsonProperty("phones")
    public List<PhoneJsonObj> phones;

    /**
     * No annotation, but Jackson still binds this public field under its own name, "prefMap". It
     * starts as an empty map, so an absent key leaves it empty, while an explicit JSON null
     * replaces it with null.
     */
    public Map<String, String> prefMap = new HashMap<String, String>();

    @JsonProperty("providersPhone")
    public String providersPhone;

    @JsonProperty("relId")
    public String relId;

    @JsonProperty("relationDesc")
    public String relationDesc;

    @JsonProperty("sortId")
    public String sortId;

    @JsonProperty("vvProxyAccessEnabled")
    public String vvProxyAccessEnabled;

}
