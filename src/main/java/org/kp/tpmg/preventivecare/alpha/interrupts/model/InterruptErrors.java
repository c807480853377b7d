/*
 * Wraps a single InterruptError under the JSON key "errors" so Jackson can bind an error payload
 * to it. Unknown keys in the input are skipped instead of failing deserialization.
 */
package org.kp.tpmg.preventivecare.alpha.interrupts.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InterruptErrors implements Serializable{
	
	public static final long serialVersionUID = 1L;
	@JsonProperty("errors")
	public InterruptError errors;

	public InterruptErrors(){
		
	}
	
	/**
	 * @return the errors
	 */
	public InterruptError getErrors() {
		return errors;
	}

	/**
	 * @param errors the errors to set
	 */
	public void setErrors(InterruptError errors) {
		this.errors = errors;
	}

	
}
