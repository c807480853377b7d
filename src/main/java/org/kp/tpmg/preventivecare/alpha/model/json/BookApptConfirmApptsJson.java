/*
 * Request wrapper that nests a BookApptGetConfirmApptsParamsJson under the property params.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookApptConfirmApptsJson implements Serializable{
	
	public static final long serialVersionUID = 1L;

	public BookApptGetConfirmApptsParamsJson getParams() {
		return params;
	}

	public void setParams(BookApptGetConfirmApptsParamsJson params) {
		this.params = params;
	}

	/**
	 * Created eagerly, so getParams returns a ready object that callers can fill without calling
	 * setParams.
	 */
	public BookApptGetConfirmApptsParamsJson params = new BookApptGetConfirmApptsParamsJson();

}
