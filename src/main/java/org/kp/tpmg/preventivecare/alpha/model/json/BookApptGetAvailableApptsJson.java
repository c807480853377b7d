/*
 * Request wrapper that nests a BookApptGetAvailableApptsParamsJson under the property params.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookApptGetAvailableApptsJson implements Serializable {

	public static final long serialVersionUID = 1L;

	public BookApptGetAvailableApptsParamsJson getParams() {
		return params;
	}
	public void setParams(BookApptGetAvailableApptsParamsJson params) {
		this.params = params;
	}

	/**
	 * Instantiated at construction, so callers can fill params through getParams without first
	 * calling setParams.
	 */
	public BookApptGetAvailableApptsParamsJson params =  new BookApptGetAvailableApptsParamsJson();


}
