/*
 * Renders the text part of a feed card: a headline, optional subtext, a main icon with an optional
 * sub-icon badge, and a top-right image tied to the item's CareEverywhereInformation. bind looks
 * up the child views on first use, sets the headline and clears the subtext. It then picks the
 * main icon (the decoded payer logo for topic 99 with payer info, else the item's own icon), then
 * the sub-icon, then the top-right image. A tap on the top-right image opens a single-organization
 * info dialog through showOrgInfoDialog. setStyle separately recolors the background from the
 * session theme.
 */
package com.brivitra.patientengagement.homepage.itemfeed.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.brivitra.patientengagement.core.images.ImageCache;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp;
import com.brivitra.patientengagement.core.ui.H2GDataSourceFragment;
import com.brivitra.patientengagement.core.ui.ImageLoaderImageView;
import com.brivitra.patientengagement.core.ui.InitialsDrawable;
import com.brivitra.patientengagement.core.ui.MyChartTextView;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.CareEverywhereInformation;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.FeedItem;

import java.util.ArrayList;
import java.util.List;

public class FeedDisplayTextControl extends LinearLayout {
    /**
     * Chooses the background in setStyle: SUCCESS and WARNING take theme background colors, and
     * NEUTRAL clears it.
     */
    public enum Style {
        NEUTRAL,
        SUCCESS,
        WARNING
    }

    public MyChartTextView displayTextView;
    public MyChartTextView subTextView;
    public ImageLoaderImageView iconImageView;
    public ImageView topRightImageView;
    public ImageLoaderImageView subIconImageView;

    public View iconContainer;

    public FeedDisplayTextControl(Context context) {
        super(context);
    }

    public FeedDisplayTextControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedDisplayTextControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyChartTextView getDisplayStringTextView() {
        return displayTextView;
    }

    public MyChartTextView getSubtextTextView() {
        return subTextView;
    }

    public Drawable getTopRightDrawable() {
        return topRightImageView.getDrawable();
    }

    public void bind(FeedItem feedItem) {
        // A null displayTextView means the views have not been looked up yet; findViews fills all
        // six view fields.
        if (displayTextView == null) {
            findViews();
        }

        setDisplayText(feedItem.getDisplayText());
        // Subtext is cleared so a rebound view keeps none from an earlier item; the headline uses
        // the Body ramp.
        setSubDisplayText(null);

        CareEverywhereInformation ceInfo = feedItem.getCareEverywhereInformation();
        // Stays null unless payer info is to be shown; only then are the logo bytes decoded.
        Bitmap payerLogo = null;
        if (ceInfo!= null && ceInfo.shouldShowPayerInfo()) {
            byte[] imageBytes = ceInfo.getPayerLogoData();
            payerLogo = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        }

        ImageSource icon = feedItem.getIcon(getContext());
        // Topic 99 shows the payer logo as its feed icon instead of in the top right
        if (feedItem.getTopicId() == 99 &&
                ceInfo != null && ceInfo.shouldShowPayerInfo()) {
            setFeedIconImageView(new BitmapDrawable(getResources(), payerLogo));
        } else {
            setFeedIconImageView(icon);
        }
        // Must follow the main icon: setSubIconImageView checks iconContainer's visibility, which
        // the call above has just set.
        setSubIconImageView(feedItem.getSubicon(getContext()));

        if (ceInfo != null) {
            final CareEverywhereInformation ceInfoFinal = ceInfo;
            PEOrganizationInfo info = new PEOrganizationInfo(ceInfoFinal);
            final Bitmap payerLogoFinal = payerLogo;
            // The tap listener captures ceInfo and opens the info dialog for that organization.
            View.OnClickListener listener = view -> onOrgLogoClicked(ceInfoFinal, view);
            // With organization logos enabled, topic 99 hides the top-right image, payer info
            // shows the payer bitmap, and otherwise the organization logo is put into the view.
            // With them disabled, a gray drawable is shown. Every shown variant gets the tap
            // listener.
            if (ImageCache.shouldUseOrgLogoCE(SessionManager.get().getContext())) {
                if (feedItem.getTopicId() == 99) {
                    hideTopRight();
                } else {
                    if (ceInfo.shouldShowPayerInfo()) {
                        showTopRightBitmap(payerLogoFinal, listener);
                    } else {
                        // Resource 0 leaves the view with no drawable before ImageCache sets the
                        // organization logo on it.
                        showTopRightResource(0, listener);
                        ImageCache.displayOrganizationLogo(getContext(), info, topRightImageView);
                    }
                }
            } else {
                showTopRightResource(R.drawable.care_everywhere_gray, listener);
            }
        } else {
            hideTopRight();
        }
    }

    /**
     * Hides the image and drops its listener, so a hidden view cannot open the dialog.
     */
    public final void hideTopRight() {
        topRightImageView.setVisibility(View.GONE);
        topRightImageView.setOnClickListener(null);
    }

    public final void onOrgLogoClicked(CareEverywhereInformation ceInfo, View view) {
        showOrgInfoDialog(view.getContext(), new PEOrganizationInfo(ceInfo));
    }

    public void showTopRightResource(int resId, View.OnClickListener listener) {
        topRightImageView.setVisibility(View.VISIBLE);
        topRightImageView.setImageResource(resId);
        topRightImageView.setOnClickListener(listener);
    }

    /**
     * Wraps the bitmap in an InitialsDrawable over the default portrait background color, with a
     * space as the initial, before showing it.
     */
    public void showTopRightBitmap(Bitmap bitmap, View.OnClickListener listener) {
        int color = getContext().getResources().getColor(com.brivitra.patientengagement.core.R.color.wp_portrait_default_background);
        InitialsDrawable drawable = new InitialsDrawable(getContext(), bitmap, ' ', color, 1.0F);
        topRightImageView.setVisibility(View.VISIBLE);
        topRightImageView.setImageDrawable(drawable);
        topRightImageView.setOnClickListener(listener);
    }

    /**
     * Builds a one-item list for H2GDataSourceFragment with the localized title; the dialog is
     * shown only when context is a FragmentActivity, and nothing happens otherwise.
     */
    public void showOrgInfoDialog(Context context, PEOrganizationInfo orgInfo) {
        List<PEOrganizationInfo> orgs = new ArrayList<>();
        orgs.add(orgInfo);
        String title = context.getResources().getString(R.string.wp_home_information_from);
        DialogFragment infoDialogFragment = H2GDataSourceFragment.newInstance(orgs, title, true, false);
        FragmentManager manager = null;
        if (context instanceof FragmentActivity) {
            manager = ((FragmentActivity) context).getSupportFragmentManager();
        }
        if (manager != null) {
            infoDialogFragment.show(manager, "h2g2_pop_up");
        }
    }

    public void setDisplayText(String displayString) {
        setDisplayTextWithRamp(displayString, FontRamp.Body);
    }

    /**
     * Uses the same H4 ramp as setDisplayTextWithSub, with the subtext hidden.
     */
    public void setSemiBoldText(String displayString) {
        setDisplayTextWithSub(displayString, null);
    }

    public void setDisplayTextWithSub(String displayString, String subText) {
        setDisplayTextWithRamp(displayString, FontRamp.H4);
        setSubDisplayText(subText);
    }

    /**
     * A null ramp falls back to Body; a null or blank string clears the text and hides the view,
     * so an empty headline takes no space.
     */
    public final void setDisplayTextWithRamp(String displayString, FontRamp fontRamp) {
        FontRamp newFontRamp = fontRamp != null ? fontRamp: FontRamp.Body;
        displayTextView.setFontRamp(newFontRamp);
        if (StringUtils2.isNullOrWhiteSpace(displayString)) {
            displayTextView.setText("");
            displayTextView.setVisibility(View.GONE);
        } else {
            displayTextView.setText(displayString);
            displayTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Follows the same blank rule as the headline: null or whitespace clears and hides the
     * subtext.
     */
    private void setSubDisplayText(String subDisplayString) {
        if (StringUtils2.isNullOrWhiteSpace(subDisplayString)) {
            subTextView.setText("");
            subTextView.setVisibility(View.GONE);
        } else {
            subTextView.setText(subDisplayString);
            subTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null hides both the icon and its container; any image shows both.
     */
    public void setFeedIconImageView(ImageSource image) {
        if (image == null) {
            iconImageView.setImage(null);
            iconImageView.setVisibility(View.GONE);
            iconContainer.setVisibility(View.GONE);
        } else {
            iconImageView.setImage(image, null, null, null, null);
            iconImageView.setVisibility(View.VISIBLE);
            iconContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A sub-icon needs the container: when no main icon made it visible, the container is shown
     * with a transparent placeholder as the main icon. Example: no main icon plus a sub-icon gives
     * a clear main image with the badge shown.
     */
    private void setSubIconImageView(ImageSource image) {
        if (image != null) {
            if (iconContainer.getVisibility() == View.GONE) {
                iconImageView.setVisibility(View.VISIBLE);
                iconContainer.setVisibility(View.VISIBLE);
                iconImageView.setImage(new ColorDrawable(
                        getContext().getResources().getColor(R.color.wp_Clear)
                ));
            }
            subIconImageView.setVisibility(View.VISIBLE);
            subIconImageView.setImage(image, null, null, null, null);
        } else {
            // Without a sub-icon only the badge is hidden; the main icon and container keep what
            // setFeedIconImageView set.
            subIconImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Drawable overload with the same visibility rules, used for the decoded payer logo.
     */
    public void setFeedIconImageView(Drawable drawable) {
        if (drawable == null) {
            iconImageView.setImage(null);
            iconImageView.setVisibility(View.GONE);
            iconContainer.setVisibility(View.GONE);
        } else {
            iconImageView.setImage(drawable);
            iconImageView.setVisibility(View.VISIBLE);
            iconContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Theme colors come from the current session's organization; any style, NEUTRAL included, also
     * sets the general margin as padding on all four sides.
     */
    public void setStyle(Style style) {
        IPETheme theme = SessionManager.get().getContext().getOrganization().getTheme();
        switch (style) {
            case SUCCESS:
                setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.POSITIVE_BACKGROUND_COLOR));
                break;
            case WARNING:
                setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.WARNING_BACKGROUND_COLOR));
                break;
            case NEUTRAL:
            default:
                setBackground(null);
        }
        int padding = getContext().getResources().getDimensionPixelSize(R.dimen.wp_general_margin);
        setPadding(padding, padding, padding,padding);
    }

    /**
     * Looks up the six child views by id; bind calls it only while displayTextView is still null.
     */
    public final void findViews() {
        displayTextView = findViewById(R.id.wp_feed_display_string);
        subTextView = findViewById(R.id.wp_feed_sub_display_string);
        iconImageView = findViewById(R.id.wp_feed_icon);
        topRightImageView = findViewById(R.id.wp_feed_top_right);
        subIconImageView = findViewById(R.id.wp_feed_sub_icon);
        iconContainer = findViewById(R.id.wp_feed_icon_container);
    }
}
