/*
 * Wraps the reason-lookup parameters under a single params key.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookApptGetReasonJson  implements Serializable{ 
	public static final long serialVersionUID = 1L;
	/**
	 * Created up front, so getParams returns an object a caller can fill in place on a new
	 * instance; a JSON null or setParams(null) can still clear it.
	 */
	public BookApptGetReasonParamsJson params = new BookApptGetReasonParamsJson();

	public BookApptGetReasonParamsJson getParams() {
		return params;
	}

	public void setParams(BookApptGetReasonParamsJson params) {
		this.params = params;
	}
}
