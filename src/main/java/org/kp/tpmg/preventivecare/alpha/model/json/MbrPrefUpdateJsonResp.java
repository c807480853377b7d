/*
 * Holds a list of MbrPrefsJsonObj, and is the nested value that MbrPrefsUpdateJsonResp keeps under
 * its "preferences" key.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MbrPrefUpdateJsonResp implements Serializable {
	public static final long serialVersionUID = 1L;
	/**
	 * Bound to the singular key "preference", unlike the "preferences" key in MbrPrefsJsonResp. It
	 * starts empty, so a missing key gives an empty list.
	 */
	@JsonProperty("preference")
	public List<MbrPrefsJsonObj> preferences = new ArrayList<MbrPrefsJsonObj>();

	public List<MbrPrefsJsonObj> getPreferences() {
		return preferences;
	}

	public void setPreferences(List<MbrPrefsJsonObj> preferences) {
		this.preferences = preferences;
	}
}
