/*
 * Adds a preferences list to the common BaseJsonResp fields. MbrPrefsJsonRespRootNode holds one of
 * these under "response", so in the JSON the list sits at response.preferences.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MbrPrefsJsonResp extends BaseJsonResp implements Serializable {
    public static final long serialVersionUID = 1L;

    /**
     * @return the preferences
     */
    public List<MbrPrefsJsonObj> getPreferences() {
        return preferences;
    }

    /**
     * @param preferences
     *            the preferences to set
     */
    public void setPreferences(List<MbrPrefsJsonObj> preferences) {
        this.preferences = preferences;
    }

    /**
     * Defaults to an empty list, so a reply without the key still gives an iterable, non-null
     * result.
     */
    @JsonProperty("preferences")
    public List<MbrPrefsJsonObj> preferences = new ArrayList<MbrPrefsJsonObj>();

}
