/*
 * Binds a premium billing feed item to its card, setting the account status, amount due and
 * coverage text and showing or hiding the optional due date, invoice, delinquency, auto-pay and
 * watermark views. Each optional view is hidden when its text is null or whitespace, and shown and
 * filled otherwise. bindViews must run first, because bind writes to the views it looks up.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.brivitra.patientengagement.core.ui.MyChartTextView;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.PremiumBillingFeedItem;

public class PremiumBillingFeedCell extends FeedCell {

    public MyChartTextView amountDueText;
    public MyChartTextView coverageText;
    public MyChartTextView invoiceText;
    public MyChartTextView dueDateText;
    public MyChartTextView delinquencyText;
    public MyChartTextView autoPayText;
    public ImageView autoPayIcon;
    public ImageView watermarkImage;

    public PremiumBillingFeedCell(Context context) {
        super(context);
    }

    public PremiumBillingFeedCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PremiumBillingFeedCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bind(AbstractFeedItem abstractFeedItem) {
        super.bind(abstractFeedItem);

        if (abstractFeedItem instanceof PremiumBillingFeedItem) {
            PremiumBillingFeedItem premiumBillingFeedItem = (PremiumBillingFeedItem) abstractFeedItem;
            displayTextControl.setSemiBoldText(premiumBillingFeedItem.getAccountStatusDisplayText());
            amountDueText.setText(premiumBillingFeedItem.getAmountDueDisplayText());
            // The due date, invoice and delinquency rows all follow the same rule: they are hidden
            // with GONE when the text is blank, so they take up no layout space.
            if (StringUtils2.isNullOrWhiteSpace(premiumBillingFeedItem.getDueDateDisplayText())) {
                dueDateText.setVisibility(GONE);
            } else {
                // VISIBLE is set explicitly because an earlier bind on the same view may have left
                // it GONE.
                dueDateText.setVisibility(VISIBLE);
                dueDateText.setText(premiumBillingFeedItem.getDueDateDisplayText());
            }

            coverageText.setText(premiumBillingFeedItem.getCoverageDisplayText());
            if (StringUtils2.isNullOrWhiteSpace(premiumBillingFeedItem.getInvoiceDisplayText())) {
                invoiceText.setVisibility(GONE);
            } else {
                invoiceText.setVisibility(VISIBLE);
                invoiceText.setText(premiumBillingFeedItem.getInvoiceDisplayText());
            }

            if (StringUtils2.isNullOrWhiteSpace(premiumBillingFeedItem.getDelinquencyText())) {
                delinquencyText.setVisibility(GONE);
            } else {
                delinquencyText.setVisibility(VISIBLE);
                delinquencyText.setText(premiumBillingFeedItem.getDelinquencyText());
            }

            String autoPayInformation = premiumBillingFeedItem.getAutoPayInfo();
            // The auto-pay text and its icon always share one visibility, so the icon never
            // appears without its text.
            if (StringUtils2.isNullOrWhiteSpace(autoPayInformation)) {
                autoPayText.setVisibility(GONE);
                autoPayIcon.setVisibility(GONE);
            } else {
                autoPayText.setVisibility(VISIBLE);
                autoPayIcon.setVisibility(VISIBLE);
                autoPayText.setText(autoPayInformation);
            }

            // The watermark is driven only by the item's flag, not by any text.
            if (!premiumBillingFeedItem.shouldShowWatermark()) {
                watermarkImage.setVisibility(GONE);
            } else {
                watermarkImage.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // Each lookup is assigned without a cast, relying on findViewById's generic return type to
        // match the field; a wrong view type in the layout fails here at runtime.
        amountDueText = findViewById(R.id.wp_premium_amount);
        coverageText = findViewById(R.id.wp_coverage);
        invoiceText = findViewById(R.id.wp_invoice);
        dueDateText = findViewById(R.id.wp_due_date);
        delinquencyText = findViewById(R.id.wp_delinquency);
        autoPayText = findViewById(R.id.wp_feed_autopay_display_string);
        autoPayIcon = findViewById(R.id.wp_feed_autopay_icon);
        watermarkImage = findViewById(R.id.wp_watermark);
    }
}
