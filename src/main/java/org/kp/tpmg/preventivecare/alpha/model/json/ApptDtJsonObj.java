/*
 * Holds one appointment location record as Jackson binds it: facility and department identifiers
 * and names, a nested address, a phone list, a building name, coordinates and two extra phone
 * strings. Every field is public and also has a plain getter and setter. The class annotation
 * makes Jackson skip unknown JSON keys instead of failing the read.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class ApptDtJsonObj  implements Serializable{
	public static final long serialVersionUID = 1L;
	/**
	 * The JSON key apptAddress differs from the field name, but the getter and setter are named
	 * after the field, so Jackson applies that key to all three; a rename must keep field, getter
	 * and setter aligned.
	 */
	@JsonProperty("apptAddress")
	public ApptAddrsJsonObj address;
	@JsonProperty("additionalInfo")
	public String additionalInfo;
	@JsonProperty("departmentId")
	public String departmentId;
	@JsonProperty("departmentName")
	public String departmentName;
	@JsonProperty("facilityId")
	public String facilityId;
	@JsonProperty("facilityName")
	public String facilityName;
	/**
	 * Coordinates stay as text exactly as received, since nothing here parses or range-checks
	 * them; callers that convert them to numbers must handle null or malformed values.
	 */
	@JsonProperty("latitude")
	public String latitude;
	@JsonProperty("longitude")
	public String longitude;
	@JsonProperty("phones")
	public List<PhoneJsonObj> phones;
	@JsonProperty("buildingName")
	public String buildingName;
	@JsonProperty("subDepartmentId")
	public String subDepartmentId;
	/**
	 * These two fields have no annotation and bind by their own names, apptPhone and canPhone,
	 * through the public field and its matching accessors.
	 */
	public String apptPhone;
	public String canPhone;
	
	
	public String getAdditionalInfo() {
		return additionalInfo;
	}
	public ApptAddrsJsonObj getAddress() {
		return address;
	}
	public String getApptPhone() {
		return apptPhone;
	}
	public String getBuildingName() {
		return buildingName;
	}
	public String getCanPhone() {
		return canPhone;
	}
	public String getDepartmentId() {
		return departmentId;
	}
	public String getDepartmentName() {
		return departmentName;
	}
	public String getFacilityId() {
		return facilityId;
	}
	public String getFacilityName() {
		return facilityName;
	}
	public String getLatitude() {
		return latitude;
	}
	public String getLongitude() {
		return longitude;
	}
	public List<PhoneJsonObj> getPhones() {
		return phones;
	}
	public String getSubDepartmentId() {
		return subDepartmentId;
	}
	public void setAdditionalInfo(String additionalInfo) {
		this.additionalInfo = additionalInfo;
	}
	public void setAddress(ApptAddrsJsonObj address) {
		this.address = address;
	}
	public void setApptPhone(String apptPhone) {
		this.apptPhone = apptPhone;
	}
	public void setBuildingName(String buildingName) {
		this.buildingName = buildingName;
	}
	public void setCanPhone(String canPhone) {
		this.canPhone = canPhone;
	}
	public void setDepartmentId(String departmentId) {
		this.departmentId = departmentId;
	}
	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}
	public void setFacilityId(String facilityId) {
		this.facilityId = facilityId;
	}
	public void setFacilityName(String facilityName) {
		this.facilityName = facilityName;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public void setPhones(List<PhoneJsonObj> phones) {
		this.phones = phones;
	}
	public void setSubDepartmentId(String subDepartmentId) {
		this.subDepartmentId = subDepartmentId;
	}  
}
