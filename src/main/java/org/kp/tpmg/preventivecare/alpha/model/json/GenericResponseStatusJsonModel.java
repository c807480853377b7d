/*
 * Describes the outcome of a service call with a success flag, an error code, a message, a
 * correlation id and an untyped error constant. The fields are public and unannotated, so Gson
 * maps them by name.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

public class GenericResponseStatusJsonModel {
	public boolean success;
	public String errorCode;
	/**
	 * Because this is typed as Object, Gson fills it with whatever JSON value arrives, such as a
	 * string, a number or a nested map.
	 */
	public Object errorConstant;
	public String errorMessage;
	public String correlationId;

	public String getCorrelationId() {
		return correlationId;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public Object getErrorConstant() {
		return errorConstant;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setCorrelationId(String correlationId) {
		this.correlationId = correlationId;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setErrorConstant(Object errorConstant) {
		this.errorConstant = errorConstant;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}


}
