/*
 * Holds the server's premium-bill fields for one feed cell. Gson fills them by their
 * SerializedName keys, and the premium billing layout reads them back. Every value arrives as
 * display text, so the item does no arithmetic or formatting. Each getter returns null when the
 * server left its key out.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import com.brivitra.patientengagement.homepage.R;
import com.google.gson.annotations.SerializedName;

/**
 * The premium bill of the patient's coverage: amount and date due, invoice, delinquency and autopay.
 */
public class PremiumBillingFeedItem extends FeedItem {

    @SerializedName("AccountStatusDisplayText")
    private String _accountStatusDisplayText;

    @SerializedName("AmountDueDisplayText")
    private String _amountDueDisplayText;

    @SerializedName("DueDateDisplayText")
    private String _dueDateDisplayText;

    @SerializedName("CoverageDisplayText")
    private String _coverageDisplayText;

    @SerializedName("InvoiceDisplayText")
    private String _invoiceDisplayText;

    /**
     * This key lacks the DisplayText suffix the other keys carry, and Gson only fills the field
     * when the JSON key matches exactly.
     */
    @SerializedName("DelinquencyText")
    private String _delinquencyText;

    @SerializedName("AutoPayInfo")
    private String _autoPayInfo;

    /**
     * Makes the feed inflate the premium billing cell for this item instead of the base item's
     * layout.
     */
    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wp_hmp_feed_premium_billing;
    }

    public String getAccountStatusDisplayText() {
        return _accountStatusDisplayText;
    }

    public String getAmountDueDisplayText() {
        return _amountDueDisplayText;
    }

    public String getDueDateDisplayText() {
        return _dueDateDisplayText;
    }

    public String getCoverageDisplayText() {
        return _coverageDisplayText;
    }

    public String getInvoiceDisplayText() {
        return _invoiceDisplayText;
    }

    public String getDelinquencyText() {
        return _delinquencyText;
    }

    public String getAutoPayInfo() {
        return _autoPayInfo;
    }
}
