/*
 * Outer wrapper for a preference update reply. Its "preferences" key holds an object whose
 * "preference" key holds the list, so the path in the JSON is preferences.preference[].
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MbrPrefsUpdateJsonResp implements Serializable {
    public static final long serialVersionUID = 1L;

    /**
     * @return the preferences
     */
    public MbrPrefUpdateJsonResp getPreferences() {
        return preferences;
    }

    /**
     * @param preferences
     *            the preferences to set
     */
    public void setPreferences(MbrPrefUpdateJsonResp preferences) {
        this.preferences = preferences;
    }

    /**
     * Built up front, so getPreferences() returns a non-null object when the key is missing. An
     * explicit null in the JSON replaces it.
     */
    @JsonProperty("preferences")
    public MbrPrefUpdateJsonResp preferences = new MbrPrefUpdateJsonResp();
}
