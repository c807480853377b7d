/*
 * Top-level object for the preferences reply: Jackson maps the JSON's "response" key into
 * MbrPrefsJsonResp and skips any other key.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MbrPrefsJsonRespRootNode implements Serializable {
    public static final long serialVersionUID = 1L;

    /**
     * @return the response
     */
    public MbrPrefsJsonResp getResponse() {
        return response;
    }

    /**
     * @param response
     *            the response to set
     */
    public void setResponse(MbrPrefsJsonResp response) {
        this.response = response;
    }

    /**
     * Stays null when the JSON has no "response" key, so callers must check it before calling
     * getPreferences().
     */
    @JsonProperty("response")
    public MbrPrefsJsonResp response;
}
