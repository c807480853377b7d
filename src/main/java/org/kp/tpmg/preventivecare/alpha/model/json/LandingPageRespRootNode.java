/*
 * Root wrapper that binds the JSON "response" object to a LandingPageResp for Jackson.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * This will hold object model for providing Landing page JSON Root node
 * Output.
 * 
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LandingPageRespRootNode implements Serializable {

	public static final long serialVersionUID = 1L;
	
	/**
	 * An empty constructor that only calls Object's constructor, giving Jackson a no-argument way
	 * to create the node.
	 */
	public LandingPageRespRootNode()
	{
		super();
	}

	/**
	 * Null when the payload has no "response" key.
	 */
	@JsonProperty("response")
	public LandingPageResp response;

	public LandingPageResp getResponse() {
		return response;
	}

	public void setResponse(LandingPageResp response) {
		this.response = response;
	}

}
