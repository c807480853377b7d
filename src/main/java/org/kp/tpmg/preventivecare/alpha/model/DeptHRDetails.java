/*
 * Describes one span of opening hours: a day range, a time range and a type label, all Strings
 * with no parsing. Nothing checks that from comes before to or that spans do not overlap.
 */
package org.kp.tpmg.preventivecare.alpha.model;

import java.io.Serializable;

public class DeptHRDetails implements Serializable{

	public static final long serialVersionUID = 1L;
	public String fromDay;
	public String toDay;
	public String fromTime;
	public String toTime;
	/**
	 * A free-form label; no set of allowed values is enforced here.
	 */
	public String type;
	
	public String getFromDay() {
		return fromDay;
	}
	public String getFromTime() {
		return fromTime;
	}
	public String getToDay() {
		return toDay;
	}
	public String getToTime() {
		return toTime;
	}
	public String getType() {
		return type;
	}
	public void setFromDay(String fromDay) {
		this.fromDay = fromDay;
	}
	public void setFromTime(String fromTime) {
		this.fromTime = fromTime;
	}
	public void setToDay(String toDay) {
		this.toDay = toDay;
	}
	public void setToTime(String toTime) {
		this.toTime = toTime;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	

}
