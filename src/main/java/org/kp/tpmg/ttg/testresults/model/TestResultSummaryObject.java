/*
 * Describes one row of a test result list, which may also act as a section header. It supplies a
 * comparator that orders rows by result date, newest first. yearComparator parses the
 * resultDateTime string. getYear trims the separate year string down to its last slash-separated
 * part.
 */
package org.kp.tpmg.ttg.testresults.model;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

/**
 * Represents Test Result List Summary
 */
public class TestResultSummaryObject {

	public String iD;
	public String name;
	public String orderedBy;
	public String status;
	public String resultDateTime;
	public String startOrderID;
	/**
	 * showTestResultStatus and read are boxed Booleans, so they start as null rather than false,
	 * and unboxing an unset one throws NullPointerException.
	 */
	public Boolean showTestResultStatus;
	public String memberMrn;
	public String contactID;
	public String relID;
	/**
	 * The primitive flags default to false when never set.
	 */
	public boolean isTimeNullInResultDateTime;
	public String year;
	public boolean isAbnormal;
	public boolean isSectionHeader;

	public Boolean read;
	/**
	 * resultDate is a Date kept apart from resultDateTime. Neither setter updates the other, and
	 * the comparator reads only the string.
	 */
	public Date resultDate;

	// Orders by result date, newest first
	public static Comparator<TestResultSummaryObject> yearComparator = new Comparator<TestResultSummaryObject>() {

		// DateFormat.parse reads from the start of the text and need not consume all of it. A
		// value such as "3/5/2020 10:30" therefore sorts by its date alone, and rows from the same
		// day compare equal.
		public DateFormat f = new SimpleDateFormat("M/d/yyyy");
		
		@Override
		public int compare(TestResultSummaryObject t1, TestResultSummaryObject t2) {

			String s1 = t1.getResultDateTime();
			String s2 = t2.getResultDateTime();
			
			 try {
		            // The arguments are swapped to sort in descending order. For t1 = "12/1/2019"
		            // and t2 = "3/5/2020", comparing March 2020 with December 2019 gives a
		            // positive result, so t1 sorts after t2. A string that cannot be parsed
		            // becomes an IllegalArgumentException and aborts the sort.
		            return f.parse(s2).compareTo(f.parse(s1));
		        } catch (ParseException ex) {
		            throw new IllegalArgumentException(ex);
		        }
			
		}

	};

	public String getContactID() {
		return contactID;
	}
	public String getMemberMrn() {
		return memberMrn;
	}

	public String getName() {
		return name;
	}

	public String getOrderedBy() {
		return orderedBy;
	}
	
	public Boolean getRead() {
		return read;
	}

	public String getRelID() {
		return relID;
	}
	
	public Date getResultDate() {
		return resultDate;
	}
	
	public String getResultDateTime() {
		return resultDateTime;
	}

	public Boolean getShowTestResultStatus() {
		return showTestResultStatus;
	}

	public String getStartOrderID() {
		return startOrderID;
	}
	
	public String getStatus() {
		return status;
	}
	
	public String getYear() {
		// Returns the last part after splitting on '/'. So "3/5/2020" gives "2020", and a value
		// with no slash comes back whole. year must be non-null.
		String[] splits = year.split("/");
		return splits[splits.length - 1];
	}

	public String getiD() {
		return iD;
	}

	public boolean isAbnormal() {
		return isAbnormal;
	}

	public boolean isSectionHeader() {
		return isSectionHeader;
	}

	public boolean isTimeNullInResultDateTime() {
		return isTimeNullInResultDateTime;
	}

	public void setAbnormal(boolean isAbnormal) {
		this.isAbnormal = isAbnormal;
	}

	public void setContactID(String contactID) {
		this.contactID = contactID;
	}
	public void setMemberMrn(String memberMrn) {
		this.memberMrn = memberMrn;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOrderedBy(String orderedBy) {
		this.orderedBy = orderedBy;
	}
	public void setRead(Boolean read) {
		this.read = read;
	}
	public void setRelID(String relID) {
		this.relID = relID;
	}
	public void setResultDate(Date resultDate) {
		this.resultDate = resultDate;
	}
	public void setResultDateTime(String resultDateTime) {
		this.resultDateTime = resultDateTime;
	}
	public void setSectionHeader(boolean isSectionHeader) {
		this.isSectionHeader = isSectionHeader;
	}
	public void setShowTestResultStatus(Boolean showTestResultStatus) {
		this.showTestResultStatus = showTestResultStatus;
	}
	public void setStartOrderID(String startOrderID) {
		this.startOrderID = startOrderID;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setTimeNullInResultDateTime(boolean isTimeNullInResultDateTime) {
		this.isTimeNullInResultDateTime = isTimeNullInResultDateTime;
	}
	public void setYear(String year) {
		this.year = year;
	}
	public void setiD(String iD) {
		this.iD = iD;
	}
}
