/*
 * Jackson response model adding an email status and a video visit status, both as plain strings,
 * to the BaseJsonResp fields. The values are stored as received and are not interpreted here.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * This hold the features status data
 * 
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FeaturesStatusJsonResp extends BaseJsonResp implements
		Serializable {

	public static final long serialVersionUID = 1L;

	// video visit and email feature status
	@JsonProperty("email")
	public String email;
	/**
	 * Like email, this stays null when the server omits the key, so callers must handle null.
	 */
	@JsonProperty("videoVisit")
	public String videoVisit;

	public String getEmail() {
		return email;
	}

	public String getVideoVisit() {
		return videoVisit;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setVideoVisit(String videoVisit) {
		this.videoVisit = videoVisit;
	}

}
