/*
 * Holds one department's name, ID and deptFav as unchanged Strings; Serializable with the UID
 * fixed at 1L.
 */
package org.kp.tpmg.preventivecare.alpha.model;

import java.io.Serializable;

public class DeptList implements Serializable {

	public static final long serialVersionUID = 1L;
	public String deptName;
	public String deptId;
	/**
	 * Kept as a String rather than a boolean, so whatever marker the source supplies is stored as
	 * it is and readers compare its text.
	 */
	public String deptFav;
	
	public String getDeptFav() {
		return deptFav;
	}
	public String getDeptId() {
		return deptId;
	}
	public String getDeptName() {
		return deptName;
	}
	public void setDeptFav(String deptFav) {
		this.deptFav = deptFav;
	}
	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}
	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}
	
}
