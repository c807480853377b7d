package org.kp.tpmg.preventivecare.alpha.model;

public class ScheduleApptDocDetail {
	
	/**
	 * Leaves all three fields null. It lets an instance be built empty and filled through setters.
	 */
	public ScheduleApptDocDetail() {}
	
	/**
	 * 
	 * @param facId the facId to set
	 * @param facName the facName to set
	 * @param linkage the linkage to set
	 */
	public ScheduleApptDocDetail(String facId, String facName, String linkage) {
		super();
		this.facId = facId;
		this.facName = facName;
		this.linkage = linkage;
	}
	public String facId;
	public String facName;
	public String linkage;
	
	public static final long serialVersionUID = 1L;

	/**
	 * @return the facId
	 */
	public String getFacId() {
		return facId;
	}
	/**
	 * @param facId the facId to set
	 */
	public void setFacId(String facId) {
		this.facId = facId;
	}
	/**
	 * @return the facName
	 */
	public String getFacName() {
		return facName;
	}
	/**
	 * @param facName the facName to set
	 */
	public void setFacName(String facName) {
		this.facName = facName;
	}
	/**
	 * @return the linkage
	 */
	public String getLinkage() {
		return linkage;
	}
	/**
	 * @param linkage the linkage to set
	 */
	public void setLinkage(String linkage) {
		this.linkage = linkage;
	}
}
