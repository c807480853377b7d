/*
 * Jackson response model adding a lastUpdated long and a list of LandingPageJsonObj items to the
 * BaseJsonResp fields.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This will hold object model for providing Landing page JSON Output.
 * 
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LandingPageResp  extends BaseJsonResp implements Serializable {

	public static final long serialVersionUID = 1L;
	
	/**
	 * Calls the BaseJsonResp constructor, which is what the implicit default would do.
	 */
	public LandingPageResp()
	{
		super();
	}

	/**
	 * Defaults to 0 when the key is absent.
	 */
	@JsonProperty("lastUpdated")
	public long lastUpdated;
	
	/**
	 * Starts as an empty ArrayList, so a payload without "items" still yields a non-null list;
	 * setItems(null) or "items":null removes that guarantee.
	 */
	@JsonProperty("items")
	public List<LandingPageJsonObj> items = new ArrayList<LandingPageJsonObj>();

	public List<LandingPageJsonObj> getItems() {
		return items;
	}

	public long getLastUpdated() {
		return lastUpdated;
	}
	
	public void setItems(List<LandingPageJsonObj> items) {
		this.items = items;
	}
	
	public void setLastUpdated(long lastUpdated) {
		this.lastUpdated = lastUpdated;
	}
	

}
