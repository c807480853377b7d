/*
 * Mutable sign-on request of user, authorization, app and agent strings plus a list of member
 * regions, each field with a plain getter and setter.
 */
package sso.session.model;

import java.util.ArrayList;
import java.util.List;

public class SignOnRequest {

	public String username;
	/**
	 * Starts as an empty list, so it is never null unless reassigned. addMemberRegion appends
	 * without checking for duplicates, so adding "a" twice gives [a, a], and getMemberRegion
	 * returns this live list.
	 */
	public List<String> memberRegion = new ArrayList<String>();
	public String authorization;
	public String appName;
	public String appVersion;
	public String appId;
	public String apiKey;
	public String userAgentCategory;

	public void addMemberRegion(String region) {
		memberRegion.add(region);
	}
	public String getApiKey() {
		return apiKey;
	}
	public String getAppId() {
		return appId;
	}
	public String getAppName() {
		return appName;
	}
	public String getAppVersion() {
		return appVersion;
	}
	public String getAuthorization() {
		return authorization;
	}
	public List<String> getMemberRegion() {
		return memberRegion;
	}
	public String getUserAgentCategory() {
		return userAgentCategory;
	}
	public String getUsername() {
		return username;
	}
	/**
	 * The parameter is named appId, but the value goes into apiKey, and getApiKey returns it.
	 */
	public void setApiKey(String appId) {
		this.apiKey = appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}
	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}
	public void setAuthorization(String authorization) {
		this.authorization = authorization;
	}
	public void setUserAgentCategory(String userAgentCategory) {
		this.userAgentCategory = userAgentCategory;
	}
	public void setUsername(String username) {
		this.username = username;
	}
}
