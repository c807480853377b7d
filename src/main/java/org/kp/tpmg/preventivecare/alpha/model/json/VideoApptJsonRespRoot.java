/*
 * Wraps the video appointment reply under its top-level "response" key, so Jackson maps that
 * object into VideoApptJsonResp and drops any other top-level keys.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Root object needed for Jackson JSON mapping and reading of response
 *
 */

@JsonIgnoreProperties(ignoreUnknown=true)
public class VideoApptJsonRespRoot implements Serializable {
	public static final long serialVersionUID = 1L;
	
	/**
	 * Stays null when the JSON has no "response" key, so callers of getResponse meet null in that
	 * case.
	 */
	@JsonProperty("response")
    public VideoApptJsonResp response;

    public VideoApptJsonResp getResponse() {
        return response;
    }

    public void setResponse(VideoApptJsonResp response) {
        this.response = response;
    }
}
