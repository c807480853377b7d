/*
 * Shows an account summary feed item in a feed cell. bindViews looks up the text views, the
 * service-area icon and the watermark, and bind fills them from an AccountSummaryFeedItem after
 * the FeedCell base class has done its own binding. Optional lines, the recent payment and the
 * billing system, are collapsed with GONE when their text is null or whitespace. The service-area
 * icon comes either from a server logo URL or from a bundled icon tinted with the organization
 * theme. Theme colors are read from SessionManager and are skipped when no session context or
 * organization exists. bind dereferences the view fields, so bindViews must have filled them
 * first.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.brivitra.patientengagement.core.images.ImageDataSource;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.ui.ImageLoaderImageView;
import com.brivitra.patientengagement.core.ui.MyChartTextView;
import com.brivitra.patientengagement.core.utilities.DrawableUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.homepage.ImageSources;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AccountSummaryFeedItem;

public class AccountSummaryFeedCell extends FeedCell {
    public MyChartTextView amountDueText;
    public MyChartTextView recentPaymentText;
    public MyChartTextView serviceAreaNameText;
    public MyChartTextView billingSystemText;
    public MyChartTextView guarantorNumberText;
    /**
     * Shows either the remote logo or the tinted bundled icon. Both branches of bind set its
     * padding, so a value from an earlier bind never carries over.
     */
    public ImageLoaderImageView serviceAreaIcon;
    public ImageView watermarkView;

    public AccountSummaryFeedCell(Context context) {
        super(context);
    }

    public AccountSummaryFeedCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AccountSummaryFeedCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bind(AbstractFeedItem item) {
        // Base binding runs first. Items that are not AccountSummaryFeedItem get only that base
        // binding.
        super.bind(item);
        if (item instanceof AccountSummaryFeedItem) {
            final AccountSummaryFeedItem accountSummaryFeedItem = (AccountSummaryFeedItem)item;
            displayTextControl.setSemiBoldText(accountSummaryFeedItem.getAccountStatusDisplayText());

            amountDueText.setText(accountSummaryFeedItem.getAmountDueDisplayText());

            // Whitespace-only text counts as empty, so " " hides the line instead of showing a
            // blank row. The else branch sets VISIBLE again because an earlier bind may have
            // hidden the view.
            if (StringUtils2.isNullOrWhiteSpace(accountSummaryFeedItem.getRecentPaymentDisplayText())) {
                recentPaymentText.setVisibility(GONE);
            }
            else {
                recentPaymentText.setVisibility(VISIBLE);
                recentPaymentText.setText(accountSummaryFeedItem.getRecentPaymentDisplayText());

                // Both checks guard the theme lookup. Without a session context or an
                // organization, the payment text keeps its existing color.
                if (SessionManager.get().getContext() != null && SessionManager.get().getContext().getOrganization() != null) {
                    IPETheme organizationTheme =
                            SessionManager.get().getContext().getOrganization().getTheme();
                    recentPaymentText.setTextColor(organizationTheme.getBrandedColor(
                            getContext(), IPETheme.BrandedColor.POSITIVE_BUTTON_COLOR));
                }
            }

            serviceAreaNameText.setText(accountSummaryFeedItem.getServiceAreaDisplayText());

            if (StringUtils2.isNullOrWhiteSpace(accountSummaryFeedItem.getBillingSystemDisplayText())) {
                billingSystemText.setVisibility(GONE);
            }
            else {
                billingSystemText.setVisibility(VISIBLE);
                billingSystemText.setText(accountSummaryFeedItem.getBillingSystemDisplayText());
            }

            guarantorNumberText.setText(accountSummaryFeedItem.getGuarantorDisplayText());

            ImageSource imageDataSource;
            // Stays null on the logo-URL path, so only the bundled icon gets a tint step.
            ImageLoaderImageView.BitmapProcessor processImage = null;
            if (StringUtils2.isNullOrWhiteSpace(accountSummaryFeedItem.getServiceAreaLogoUrl())) {
                // No logo URL from the server, so use a bundled icon tinted with the theme color.
                imageDataSource = ImageSources.getIconImageSource(getContext(), accountSummaryFeedItem.getServiceAreaLogoIconKey());
                processImage = new ImageLoaderImageView.BitmapProcessor() {
                    @Override
                    public Drawable processImage(BitmapDrawable bitmap) {
                        // The session is read when the processor runs, not captured at bind time,
                        // so tinting is skipped if no organization is present at that moment.
                        if (SessionManager.get().getContext() != null && SessionManager.get().getContext().getOrganization() != null) {
                            DrawableUtil.colorifyDrawable(bitmap,
                                    SessionManager.get().getContext().getOrganization().getTheme().getBrandedColor(getContext(),
                                            IPETheme.BrandedColor.TINT_COLOR));
                        }
                        // colorifyDrawable's return value is not used, and the processor returns
                        // the same drawable it was given.
                        return bitmap;
                    }
                };

                // Negative padding lets the bundled icon fill more of the view.
                final int padFactor = -20;
                // View.setPadding takes raw pixel values, so all four sides get -20 px.
                serviceAreaIcon.setPadding(padFactor, padFactor, padFactor, padFactor);
            } else {
                // getImageURL reads the URL from the captured item each time it is called.
                imageDataSource = new ImageDataSource() {
                    @Override
                    public String getImageURL() {
                        return accountSummaryFeedItem.getServiceAreaLogoUrl();
                    }
                };

                // Zero padding clears the negative padding that the bundled-icon path may have set
                // on an earlier bind.
                serviceAreaIcon.setPadding(0, 0, 0, 0);
            }

            // processImage is null on the URL path, so no tint is requested for server logos.
            serviceAreaIcon.setImage(imageDataSource, null, null, null, processImage);

            // Visibility is set in both directions on every bind, following shouldShowWatermark.
            if (!accountSummaryFeedItem.shouldShowWatermark()) {
                watermarkView.setVisibility(GONE);
            } else {
                watermarkView.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // Each cast assumes the inflated layout holds a view of that type under that id. A missing
        // id makes findViewById return null, and bind then fails when it uses the field.
        amountDueText = (MyChartTextView)findViewById(R.id.wp_amount);
        recentPaymentText = (MyChartTextView)findViewById(R.id.wp_recent_payment);
        serviceAreaNameText = (MyChartTextView)findViewById(R.id.wp_service_area_name);
        billingSystemText = (MyChartTextView)findViewById(R.id.wp_billing_system);
        guarantorNumberText = (MyChartTextView)findViewById(R.id.wp_guarantor_number);
        serviceAreaIcon = (ImageLoaderImageView)findViewById(R.id.wp_service_area_icon);
        watermarkView = (ImageView)findViewById(R.id.wp_watermark);
    }
}
