package org.kp.tpmg.preventivecare.alpha.model;

import java.io.Serializable;

/**
 * The error shown for a failed request: its status code, title and message. Serializable, so it
 * travels in an Intent's extras to the error screens.
 */
public class KPError implements Serializable {
	public static final long serialVersionUID = 1L;

	public int errorCode;
	public String title;
	public String message;

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
