/*
 * Gathers ten request header values into one serializable object. Each is kept as a raw string,
 * with a getter and setter that only read or assign it. Nothing here parses, validates or defaults
 * a value, so a header that was never set stays null.
 */
package org.kp.tpmg.ttg.testresults.model;

import java.io.Serializable;

/*
 * Model class to capture HeaderParamters
 */
public class HeaderParameters implements Serializable {
	/**
	 * Every field is public, so code can read or write it directly as well as through the
	 * accessors, and both paths reach the same storage.
	 */
	public String apiKey;
	public String ssoSession;
	public String userAgentCategory;
	public String componentIDs;
	/**
	 * Stored as text, not a number. No range or format is checked here, so any conversion to a
	 * count belongs to whoever reads it.
	 */
	public String numberOfRecords;
	public String selectionType;
	public String appName;
	public String androidOsVersion;
	public String userAgentType;
	public String userAgent;
	
	public String getAndroidOsVersion() {
		return androidOsVersion;
	}
	public String getApiKey() {
		return apiKey;
	}
	public String getAppName() {
		return appName;
	}
	public String getComponentIDs() {
		return componentIDs;
	}
	public String getNumberOfRecords() {
		return numberOfRecords;
	}
	public String getSelectionType() {
		return selectionType;
	}
	public String getSsoSession() {
		return ssoSession;
	}
	public String getUserAgent() {
		return userAgent;
	}
	public String getUserAgentCategory() {
		return userAgentCategory;
	}
	public String getUserAgentType() {
		return userAgentType;
	}
	public void setAndroidOsVersion(String androidOsVersion) {
		this.androidOsVersion = androidOsVersion;
	}
	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}
	public void setComponentIDs(String componentIDs) {
		this.componentIDs = componentIDs;
	}
	public void setNumberOfRecords(String numberOfRecords) {
		this.numberOfRecords = numberOfRecords;
	}
	public void setSelectionType(String selectionType) {
		this.selectionType = selectionType;
	}
	public void setSsoSession(String ssoSession) {
		this.ssoSession = ssoSession;
	}
	public void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}
	public void setUserAgentCategory(String userAgentCategory) {
		this.userAgentCategory = userAgentCategory;
	}
	public void setUserAgentType(String userAgentType) {
		this.userAgentType = userAgentType;
	}
}
