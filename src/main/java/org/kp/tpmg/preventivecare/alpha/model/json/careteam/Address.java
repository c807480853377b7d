/*
 * Gson binding of a care-team address: each field takes the key named in @SerializedName, and
 * @Expose marks all four for a Gson built to honour it, while a default Gson reads them anyway.
 * The getters and setters work on the same fields, and the static serialVersionUID is skipped by
 * Gson.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.careteam;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Street address of a care-team department. Each field is null when its key is absent.
 */
public class Address implements Serializable {
	public static final long serialVersionUID = 1L;

	@Expose
	@SerializedName("addressLine1")
	public String addressLine1;

	@Expose
	@SerializedName("city")
	public String city;

	@Expose
	@SerializedName("state")
	public String state;

	@Expose
	@SerializedName("zip")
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
