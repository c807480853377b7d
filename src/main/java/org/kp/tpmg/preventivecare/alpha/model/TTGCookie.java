package org.kp.tpmg.preventivecare.alpha.model;

import java.io.Serializable;

/**
 * A cookie that the app hands to a web screen: name, value, path, domain and whether it is sent
 * over HTTPS only.
 */
public class TTGCookie implements Serializable {
	public static final long serialVersionUID = 1L;

	public String name;

	public String value;

	public String path;

	public String domain;

	public boolean secure;

	public boolean httpFlag;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public boolean isSecure() {
		return secure;
	}

	public void setSecure(boolean secure) {
		this.secure = secure;
	}

	public void setHttpFlag(boolean httpFlag) {
		this.httpFlag = httpFlag;
	}
}
