/*
 * Keeps a department's detail entries and its hours entries in two separate lists, with nothing
 * linking an item in one to an item in the other.
 */
package org.kp.tpmg.preventivecare.alpha.model;

import java.util.ArrayList;
import java.util.List;

public class DeptDetailWithHours {
	
	public List<DeptDetails> mDeptDetailsArrList = new ArrayList<DeptDetails>();
	public List<DeptHRDetails> mDeptHoursArrList = new ArrayList<DeptHRDetails>();

	public List<DeptDetails> getDeptDetailsArrList() {
		return mDeptDetailsArrList;
	}
	public List<DeptHRDetails> getDeptHoursArrList() {
		return mDeptHoursArrList;
	}
	/**
	 * Both setters store the caller's list itself, not a copy, and accept null; the getter then
	 * returns null instead of the initial empty list.
	 */
	public void setDeptDetailsArrList(List<DeptDetails> d) {
		this.mDeptDetailsArrList = d;
	}
	public void setDeptHoursArrList(List<DeptHRDetails> d) {
		this.mDeptHoursArrList = d;
	}
}
