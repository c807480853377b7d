/*
 * Holds one member preference entry as plain fields with get and set accessors; no value is
 * checked or changed on the way in or out.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.surgery;

/**
 * <b> This class is to create wrapper object for json member preference</b>
 */
public class MemberPrefWrapperObject {
	

	/**
	 * All fields are public, so callers can also read and write them directly, bypassing the
	 * accessors.
	 */
	public String idType;
	public String memberId;
	public String name;
	public int preferenceId;
	public String preferenceType;
	public String value;
	
	
	
	
	/**
	 * The id accessor pair reads and writes memberId, since no field named id exists.
	 */
	public String getId() {
		return memberId;
	}




	public String getIdType() {
		return idType;
	}




	public String getName() {
		return name;
	}




	public int getPreferenceId() {
		return preferenceId;
	}




	public String getPreferenceType() {
		return preferenceType;
	}




	public String getValue() {
		return value;
	}




	public void setId(String id) {
		this.memberId = id;
	}




	public void setIdType(String idType) {
		this.idType = idType;
	}




	public void setName(String name) {
		this.name = name;
	}




	public void setPreferenceId(int preferenceId) {
		this.preferenceId = preferenceId;
	}




	public void setPreferenceType(String preferenceType) {
		this.preferenceType = preferenceType;
	}




	public void setValue(String value) {
		this.value = value;
	}


}
