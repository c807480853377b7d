/*
 * Holds a single preference as a name, a numeric id, a type and a string value, and the value
 * stays text whatever the type says.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

public class MemberPrefPreference {

	public String name;
	/**
	 * As an int, this defaults to 0 when the JSON omits preferenceId.
	 */
	public int    preferenceId;
	public String preferenceType;
	public String value;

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
