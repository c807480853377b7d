package org.kp.tpmg.preventivecare.alpha.model;

import java.io.Serializable;

/**
 * FacilityMapData is a common class which holds the
 * location and favorite data of a facility
 * 
 *
 */
public class FacilityMapData implements Serializable{
	
	/**
	 * Changing this value makes instances stored under the old value fail to deserialize.
	 */
	public static final long serialVersionUID = 1L;
	
	public String facID;
	/**
	 * Coordinates are float. Near 37 degrees the spacing between representable values is 2^-18,
	 * about 0.0000038 degrees, so extra decimal places are lost.
	 */
	public float facLat;
	public float facLong;
	public String facName;
	/**
	 * Held as an int, unlike the String favourite flags in FacList.
	 */
	public int favorite;
	public String siteID;
	
	
	/**
	 * @return the facID
	 */
	public String getFacID() {
		return facID;
	}

	/**
	 * @return the facLat
	 */
	public float getFacLat() {
		return facLat;
	}

	/**
	 * @return the facLong
	 */
	public float getFacLong() {
		return facLong;
	}

	/**
	 * @return the facName
	 */
	public String getFacName() {
		return facName;
	}

	/**
	 * @return the favorite
	 */
	public int getFavorite() {
		return favorite;
	}

	/**
	 * @return the siteID
	 */
	public String getSiteID() {
		return siteID;
	}

	/**
	 * @param facID the facID to set
	 */
	public void setFacID(String facID) {
		this.facID = facID;
	}

	/**
	 * @param facLat the facLat to set
	 */
	public void setFacLat(float facLat) {
		this.facLat = facLat;
	}

	/**
	 * @param facLong the facLong to set
	 */
	public void setFacLong(float facLong) {
		this.facLong = facLong;
	}

	/**
	 * @param facName the facName to set
	 */
	public void setFacName(String facName) {
		this.facName = facName;
	}

	/**
	 * @param favorite the favorite to set
	 */
	public void setFavorite(int favorite) {
		this.favorite = favorite;
	}

	/**
	 * @param siteID the siteID to set
	 */
	public void setSiteID(String siteID) {
		this.siteID = siteID;
	}

}
