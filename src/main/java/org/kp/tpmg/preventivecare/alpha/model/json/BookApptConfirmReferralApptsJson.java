package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookApptConfirmReferralApptsJson implements Serializable{
	
	public static final long serialVersionUID = 1L;
	
	public BookApptGetConfirmReferralApptsParamsJson getParams() {
		return params;
	}
	public void setParams(BookApptGetConfirmReferralApptsParamsJson params) {
		this.params = params;
	}

	/**
	 * The params initializer below runs as part of this constructor, so a new instance never
	 * starts with null params.
	 */
	public BookApptConfirmReferralApptsJson() {
		super();
	}
	public BookApptGetConfirmReferralApptsParamsJson params =  new BookApptGetConfirmReferralApptsParamsJson();
}
