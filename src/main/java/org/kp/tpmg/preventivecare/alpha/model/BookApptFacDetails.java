/*
 * Pairs a facility ID with its name as unchanged Strings; the fixed serialVersionUID keeps old
 * serialized copies readable when fields are added.
 */
package org.kp.tpmg.preventivecare.alpha.model;

import java.io.Serializable;

public class BookApptFacDetails implements Serializable {

	public static final long serialVersionUID = 1L;
	public String facId;
	public String facName;
	
	public String getFacId() {
		return facId;
	}
	public String getFacName() {
		return facName;
	}
	public void setFacId(String facId) {
		this.facId = facId;
	}
	public void setFacName(String facName) {
		this.facName = facName;
	}

}
