package org.kp.tpmg.preventivecare.alpha.model;

/**
 * The outcome of one HTTP call made by the network client: status is true when a response body was
 * read, and data holds that body (or "ERROR" when the call failed).
 */
public class GenericHttpResponseDataObject {

	public boolean status;
	public String data;

	public boolean getStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
