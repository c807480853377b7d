/*
 * Holds the pregnancy subscription status for one record as five strings: page URL, subscribed
 * flag, mrn, due date and week number.
 */
package org.kp.tpmg.preventivecare.alpha.model;

/**
 * This class contains parse response for pregnancy subscription status
 */
public class PregnancySubscriptionData {

	public String mPageUrl;
	public String mSubscribed;
	public String mrn;
	public String mDueDate;
	public String mWeekNumber;

	/**
	 * Accessor names drop the m prefix of the fields, so getPageUrl reads mPageUrl; no value is
	 * parsed or checked.
	 */
	public String getPageUrl() {
		return mPageUrl;
	}

	/**
	 * The parameter is named pHyBaseUrl, yet it is stored in mPageUrl unchanged.
	 */
	public void setPageUrl(String pHyBaseUrl) {
		mPageUrl = pHyBaseUrl;
	}

	public String getSubscribed() {
		return mSubscribed;
	}

	public void setSubscribed(String pSubscribed) {
		mSubscribed = pSubscribed;
	}

	public String getMrn() {
		return mrn;
	}

	public void setMrn(String pMrn) {
		mrn = pMrn;
	}

	public String getDueDate() {
		return mDueDate;
	}

	public void setDueDate(String pDueDate) {
		mDueDate = pDueDate;
	}

	public String getWeekNumber() {
		return mWeekNumber;
	}

	public void setWeekNumber(String pWeekNumber) {
		mWeekNumber = pWeekNumber;
	}

}
