package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The Class AppVersionCheckResp.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppVersionCheckResp extends BaseJsonResp implements Serializable {

	/**
	 * The serialVersionUID.
	 */
	public static final long serialVersionUID = 1L;

	/** The available version. */
	@JsonProperty("availVersion")
	public String availVersion;

	/** The update flag. */
	@JsonProperty("update")
	public String update;

	/** The app store URL. */
	@JsonProperty("appStoreURL")
	public String appStoreURL;

	/**
	 * Gets the available version.
	 *
	 * @return the available version
	 */
	public String getAvailVersion() {
		// The version is kept as text; comparing it with the installed version is left to the
		// caller. A plain string comparison would put 1.10 before 1.9.
		return availVersion;
	}

	/**
	 * Gets the app store url.
	 *
	 * @return the app store url
	 */
	public String getAppStoreURL() {
		return appStoreURL;
	}

	/**
	 * Gets the update flag.
	 *
	 * @return the update
	 */
	public String getUpdate() {
		// The update flag is a string taken as sent. No boolean or enum conversion happens here.
		return update;
	}

	/**
	 * Sets the available version.
	 *
	 * @param availVersion
	 *            the new available version
	 */
	public void setAvailVersion(String availVersion) {
		this.availVersion = availVersion;
	}

	/**
	 * Sets the app store url.
	 *
	 * @param appStoreURL
	 *            the new app store url
	 */
	public void setAppStoreURL(String appStoreURL) {
		this.appStoreURL = appStoreURL;
	}

	/**
	 * Sets the update flag.
	 *
	 * @param update
	 *            the new update
	 */
	public void setUpdate(String update) {
		this.update = update;
	}

}
