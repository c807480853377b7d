/*
 * Gson container for a response's execution outcome, grouping warnings, info and errors under
 * their JSON keys; the Errors type comes from the delivery-or-pickup view model package. A part
 * stays null when its key is absent.
 */
package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.kp.tpmg.ttg.views.deliveryorpickup.model.Errors;

public class ExecutionContext {

	@SerializedName("warnings")
	@Expose
	public Warnings warnings;
	@SerializedName("info")
	@Expose
	public Info info;
	@SerializedName("errors")
	@Expose
	public Errors errors;

	/**
	 * 
	 * @return The info
	 */
	public Info getInfo() {
		return info;
	}

	
	public Warnings getWarnings() {
		return warnings;
	}

	public void setWarnings(Warnings warnings) {
		this.warnings = warnings;
	}

	/**
	 * 
	 * @return The errors
	 */
	public Errors getErrors() {
		return errors;
	}

	/**
	 * 
	 * @param errors
	 *            The errors
	 */
	public void setErrors(Errors errors) {
		this.errors = errors;
	}

	/**
	 * 
	 * @param info
	 *            The info
	 */
	public void setInfo(Info info) {
		this.info = info;
	}

}
