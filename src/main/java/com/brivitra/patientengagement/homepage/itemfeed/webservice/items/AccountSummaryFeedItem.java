/*
 * Holds a billing account's feed texts, which Gson reads from the server fields named in each
 * annotation, and names the account summary cell layout. The getters return the stored values
 * unchanged, so any field the server leaves out comes back null and the cell must handle that.
 * Texts arrive preformatted for display; this class does no formatting or arithmetic on amounts.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import com.brivitra.patientengagement.homepage.R;
import com.google.gson.annotations.SerializedName;

/**
 * A billing account: its status, amount due, recent payment, service area (with its logo) and guarantor.
 */
public class AccountSummaryFeedItem extends FeedItem {

    @SerializedName("AccountStatusDisplayText")
    private String _accountStatusDisplayText;

    @SerializedName("AmountDueDisplayText")
    private String _amountDueDisplayText;

    @SerializedName("RecentPaymentDisplayText")
    private String _recentPaymentDisplayText;

    @SerializedName("ServiceAreaDisplayText")
    private String _serviceAreaDisplayText;

    @SerializedName("BillingSystemDisplayText")
    private String _billingSystemDisplayText;

    @SerializedName("GuarantorDisplayText")
    private String _guarantorDisplayText;

    /**
     * The logo may come as a URL or as an icon key; both fields are kept, and this class does not
     * choose between them.
     */
    @SerializedName("ServiceAreaLogoUrl")
    private String _serviceAreaLogoUrl;

    @SerializedName("ServiceAreaLogoIconKey")
    private String _serviceAreaLogoIconKey;

    /**
     * A non-zero layout, so ContainerViewHolder inflates this cell. It keeps that cell while
     * consecutive items name the same layout.
     */
    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wp_hmp_feed_account_summary;
    }

    public String getAccountStatusDisplayText() {
        return _accountStatusDisplayText;
    }

    public String getAmountDueDisplayText() {
        return _amountDueDisplayText;
    }

    public String getRecentPaymentDisplayText() {
        return _recentPaymentDisplayText;
    }

    public String getServiceAreaDisplayText() {
        return _serviceAreaDisplayText;
    }

    public String getBillingSystemDisplayText() {
        return _billingSystemDisplayText;
    }

    public String getGuarantorDisplayText() {
        return _guarantorDisplayText;
    }

    public String getServiceAreaLogoUrl() {
        return _serviceAreaLogoUrl;
    }

    public String getServiceAreaLogoIconKey() {
        return _serviceAreaLogoIconKey;
    }
}
