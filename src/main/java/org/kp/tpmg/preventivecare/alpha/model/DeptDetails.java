/*
 * Carries one department as a plain bean whose public fields can be read directly or through
 * getters and setters, both reaching the same values. It implements Serializable with a fixed
 * serialVersionUID of 1 rather than one derived from the class shape.
 */
package org.kp.tpmg.preventivecare.alpha.model;

import java.io.Serializable;

/**
 * One department row of a facility, read from the facility database: names, street lines, the
 * joined "city, state zip" line, coordinates (0 when unknown), note and phone.
 */
public class DeptDetails implements Serializable {
	public static final long serialVersionUID = 1L;

	public String facName;

	public String deptId;

	public String deptName;

	public String street1;

	public String street2;

	/**
	 * The setter for this field is named setCity_state_zip, not setCityStateZip. Callers, and any
	 * tool that pairs getters and setters by name, must use that name.
	 */
	public String cityStateZip;

	/**
	 * Latitude and longitude are floats, which hold about seven significant digits, so 37.123456
	 * keeps roughly five decimal places.
	 */
	public float latitude;

	public float longitude;

	public String note;

	public String phoneType;

	public String phoneNumber;

	public String getFacName() {
		return facName;
	}

	public void setFacName(String facName) {
		this.facName = facName;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getStreet1() {
		return street1;
	}

	public void setStreet1(String street1) {
		this.street1 = street1;
	}

	public String getStreet2() {
		return street2;
	}

	public void setStreet2(String street2) {
		this.street2 = street2;
	}

	public String getCityStateZip() {
		return cityStateZip;
	}

	public void setCity_state_zip(String cityStateZip) {
		this.cityStateZip = cityStateZip;
	}

	public float getLatitude() {
		return latitude;
	}

	public void setLatitude(float latitude) {
		this.latitude = latitude;
	}

	public float getLongitude() {
		return longitude;
	}

	public void setLongitude(float longitude) {
		this.longitude = longitude;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getPhoneType() {
		return phoneType;
	}

	public void setPhoneType(String phoneType) {
		this.phoneType = phoneType;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
}
