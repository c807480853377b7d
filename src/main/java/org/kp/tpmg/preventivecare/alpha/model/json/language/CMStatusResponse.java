package org.kp.tpmg.preventivecare.alpha.model.json.language;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <b> This class is to create json CMStatusResponse object
 * <p>
 * <code> CMStatusResponse</code> holds the json tag properties of the Language Translation
 * response.
 * </p>
 */
public class CMStatusResponse {
	/**
	 * Nested translation payload. It is null when the response carries no "localeFileContent".
	 */
	@SerializedName("localeFileContent")
	@Expose
	private LocaleFileContent localeFileContent;
	@SerializedName("message")
	@Expose
	private String message;
	/**
	 * Declared as a String. Gson also fills it from a JSON number, using the number's text, so
	 * comparisons must be string comparisons.
	 */
	@SerializedName("statusCode")
	@Expose
	private String statusCode;

	/**
	 * 
	 * @return The localeFileContent
	 */
	public LocaleFileContent getLocaleFileContent() {
		return localeFileContent;
	}

	/**
	 * 
	 * @param localeFileContent
	 *            The localeFileContent
	 */
	public void setLocaleFileContent(LocaleFileContent localeFileContent) {
		this.localeFileContent = localeFileContent;
	}

	/**
	 * 
	 * @return The message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * 
	 * @param message
	 *            The message
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * 
	 * @return The statusCode
	 */
	public String getStatusCode() {
		return statusCode;
	}

	/**
	 * 
	 * @param statusCode
	 *            The statusCode
	 */
	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

}
