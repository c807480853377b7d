package org.kp.tpmg.preventivecare.alpha.model;

import java.io.Serializable;

/*Model class for facility list details*/

public class FacList implements Serializable {
	
	
	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize with
	 * InvalidClassException. FavoriteMapData extends this class, so its serialized form includes
	 * these fields.
	 */
	public static final long serialVersionUID = 1L;
	
	/**
	 * Fields are public, so values can change without the setters. The favourite flags are kept as
	 * String, unlike the int favorite in FacilityMapData.
	 */
	public String facID;
	public String facName;
	public String deptID;
	public String deptName;
	public String deptFavourite;
	public String facGroupID;
	public String facFavourite;
	
	
	public String getDeptFavourite() {
		return deptFavourite;
	}
	public String getDeptID() {
		return deptID;
	}
	public String getDeptName() {
		return deptName;
	}
	public String getFacFavourite() {
		return facFavourite;
	}
	public String getFacGroupID() {
		return facGroupID;
	}
	public String getFacID() {
		return facID;
	}
	public String getFacName() {
		return facName;
	}

	/**
	 * @param deptFavourite the deptFavourite to set
	 */
	public void setDeptFavourite(String deptFavourite) {
		this.deptFavourite = deptFavourite;
	}

	/**
	 * @param deptID the deptID to set
	 */
	public void setDeptID(String deptID) {
		this.deptID = deptID;
	}

	/**
	 * @param deptName the deptName to set
	 */
	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	/**
	 * @param facFavourite the facFavourite to set
	 */
	public void setFacFavourite(String facFavourite) {
		this.facFavourite = facFavourite;
	}

	/**
	 * @param facGroupID the facGroupID to set
	 */
	public void setFacGroupID(String facGroupID) {
		this.facGroupID = facGroupID;
	}

	/**
	 * @param facID the facID to set
	 */
	public void setFacID(String facID) {
		this.facID = facID;
	}

	/**
	 * @param facName the facName to set
	 */
	public void setFacName(String facName) {
		this.facName = facName;
	}
		
	
	
	
	

}
