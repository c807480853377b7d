package org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <b> This class is to create pre subscription object</b>
 * <p>
 * <code>NewBabySubscriptionJsonObject </code>holds the json tag properties of the pregnancy
 * subscription response.
 * </p>
 */
public class NewBabySubscriptionJsonObject implements Serializable {
	/**
	 * The JSON key is "campaignId", while the Java field is campaignID. Only the annotation
	 * decides the wire name.
	 */
	@SerializedName("campaignId")
	@Expose
	private String campaignID;
	@SerializedName("campaignName")
	@Expose
	private String campaignName;
	@SerializedName("description")
	@Expose
	private String description;
	/**
	 * Kept as the raw response string and never parsed into a date here.
	 */
	@SerializedName("lastOutreachDate")
	@Expose
	private String lastOutReachDate;
	@SerializedName("pageUrl")
	@Expose
	private String pageUrl;
	/**
	 * Both period and periodType are stored as strings, with no numeric or enum conversion.
	 */
	@SerializedName("period")
	@Expose
	private String period;
	@SerializedName("periodType")
	@Expose
	private String periodType;
	/**
	 * The JSON key is "subscriptionId". The setter's parameter spelling has no effect on the
	 * mapping.
	 */
	@SerializedName("subscriptionId")
	@Expose
	private String subscriptionID;

	/**
	 * 
	 * @return The campaignID
	 */
	public String getCampaignID() {
		return campaignID;
	}

	/**
	 * 
	 * @param campaignName
	 *            The campaignName
	 */
	public void setCampaignName(String campaignName) {
		this.campaignName = campaignName;
	}

	/**
	 * 
	 * @return The campaignName
	 */
	public String getCampaignName() {
		return campaignName;
	}

	/**
	 * 
	 * @param description
	 *            The description
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * 
	 * @return The description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * 
	 * @param lastOutReachDate
	 *            The lastOutReachDate
	 */
	public void setLastOutReachDate(String lastOutReachDate) {
		this.lastOutReachDate = lastOutReachDate;
	}

	/**
	 * 
	 * @return The lastOutReachDate
	 */
	public String getLastOutReachDate() {
		return lastOutReachDate;
	}

	/**
	 * 
	 * @param pageUrl
	 *            The pageUrl
	 */
	public void setPageUrl(String pageUrl) {
		this.pageUrl = pageUrl;
	}

	/**
	 * 
	 * @return The pageUrl
	 */
	public String getPageUrl() {
		return pageUrl;
	}

	/**
	 * 
	 * @param period
	 *            The period
	 */
	public void setPeriod(String period) {
		this.period = period;
	}

	/**
	 * 
	 * @return The period
	 */
	public String getPeriod() {
		return period;
	}

	/**
	 * 
	 * @param periodType
	 *            The periodType
	 */
	public void setPeriodType(String periodType) {
		this.periodType = periodType;
	}

	/**
	 * 
	 * @return The periodType
	 */
	public String getPeriodType() {
		return periodType;
	}

	/**
	 * 
	 * @param subscrptionID
	 *            The subscriptionID
	 */
	public void setSubscriptionID(String subscrptionID) {
		this.subscriptionID = subscrptionID;
	}

	/**
	 * 
	 * @return The subscriptionID
	 */
	public String getSubscriptionID() {
		return subscriptionID;
	}
}
