/*
 * Maps a JSON address object onto four string fields through Jackson. ignoreUnknown makes extra
 * keys be skipped instead of failing the parse. The class has the same keys and shape as
 * ApptAddrsJsonObj.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * Street address of a facility: line 1, city, state and zip. Each field is null when its key is
 * absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Address implements Serializable {
	public static final long serialVersionUID = 1L;

	@JsonProperty("addressLine1")
	public String addressLine1;

	@JsonProperty("city")
	public String city;

	@JsonProperty("state")
	public String state;

	@JsonProperty("zip")
	public String zip;

	public String getAddressLine1() {
		return addressLine1;
	}

	public void setAddressLine1(String addressLine1) {
		this.addressLine1 = addressLine1;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getZip() {
		return zip;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}
}
