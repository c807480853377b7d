/*
 * Top-level wrapper of a meeting reply: the "response" object is read into a PexipApptJsonResp, by
 * Gson through @SerializedName and by Jackson through the public field name, with unknown keys
 * ignored.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The Class PexipApptJsonRespRoot representing the root node of the Pexip
 * service responses.
 *
 */
@JsonIgnoreProperties(
	ignoreUnknown = true
)
public class PexipApptJsonRespRoot {
	@Expose
	@SerializedName("response")
	public PexipApptJsonResp response;

	public PexipApptJsonRespRoot() {
	}

	public PexipApptJsonResp getResponse() {
		return this.response;
	}

	public void setResponse(PexipApptJsonResp response) {
		this.response = response;
	}

}
