package org.kp.tpmg.preventivecare.alpha.model;

import java.io.Serializable;

/**
 * 
 * Common class to handle the favorite data
 * with its location.
 *
 */
public class FavoriteMapData extends FacList implements Serializable {
	
	
	/**
	 * This class keeps its own version value. The FacList fields serialize as part of it, because
	 * FacList is Serializable.
	 */
	public static final long serialVersionUID = 1L;
	
	/**
	 * These are float despite the dbl prefix.
	 */
	public float dblLat;
	public float dblLong;
	
	
	/**
	 * @return the dblLat
	 */
	public float getDblLat() {
		return dblLat;
	}
	/**
	 * @return the dblLong
	 */
	public float getDblLong() {
		return dblLong;
	}
	/**
	 * @param dblLat the dblLat to set
	 */
	public void setDblLat(float dblLat) {
		this.dblLat = dblLat;
	}
	/**
	 * @param dblLong the dblLong to set
	 */
	public void setDblLong(float dblLong) {
		this.dblLong = dblLong;
	}
	

}
