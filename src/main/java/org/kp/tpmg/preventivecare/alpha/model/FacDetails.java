/*
 * Describes one site: name, ID, address, phone, a type value, its coordinates and a favorite
 * marker. Being Serializable with a fixed UID, it can be stored or passed whole.
 */
package org.kp.tpmg.preventivecare.alpha.model;

import java.io.Serializable;

public class FacDetails implements Serializable {

	public static final long serialVersionUID = 1L;
	public String siteName;
	/**
	 * Stored as float, not double: near 37, adjacent float values lie about 0.0000038 apart, so a
	 * sixth decimal place is not kept exactly. Both coordinates default to 0 until set.
	 */
	public float siteLat;
	public float siteLong;
	public String facId;
	public String siteAddress;
	public String sitePhoneNo;
	public String siteTypeOpr;
	/**
	 * An int with no range check, defaulting to 0; any meaning given to its values lives in the
	 * code that reads it.
	 */
	public int favorite;
	
	
	public String getFacId() {
		return facId;
	}
	
	public int getFavorite() {
		return favorite;
	}
	public String getSiteAddress() {
		return siteAddress;
	}
	public float getSiteLat() {
		return siteLat;
	}
	public float getSiteLong() {
		return siteLong;
	}
	public String getSiteName() {
		return siteName;
	}
	public String getSitePhoneNo() {
		return sitePhoneNo;
	}
	public String getSiteTypeOpr() {
		return siteTypeOpr;
	}
	
	public void setFacId(String facId) {
		this.facId = facId;
	}
	public void setFavorite(int favorite) {
		this.favorite = favorite;
	}
	public void setSiteAddress(String siteAddress) {
		this.siteAddress = siteAddress;
	}
	public void setSiteLat(float siteLat) {
		this.siteLat = siteLat;
	}
	public void setSiteLong(float siteLong) {
		this.siteLong = siteLong;
	}
	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}
	public void setSitePhoneNo(String sitePhoneNo) {
		this.sitePhoneNo = sitePhoneNo;
	}
	public void setSiteTypeOpr(String siteTypeOpr) {
		this.siteTypeOpr = siteTypeOpr;
	}

}
