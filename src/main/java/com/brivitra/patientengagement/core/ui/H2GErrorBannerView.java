/*
 * Wraps an inflated warning banner whose body and dismiss button forward clicks to an optional
 * BannerListener. setBannerText writes the message into both the normal text view and a large-font
 * variant. It then waits for a layout pass to learn how many lines the message takes, showing the
 * normal view for short text and the large-font container otherwise.
 */
package com.brivitra.patientengagement.core.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.utilities.DrawableUtil;

public class H2GErrorBannerView extends FrameLayout {
    public View bannerRoot;
    public ImageView warningImage;
    public ImageView dismissButton;

    public MyChartTextView bannerText;
    public LinearLayout largeFontContainer;
    public MyChartTextView largeFontText;
    public MyChartTextView tapForDetailText;
    public BannerListener listener;
    private ViewTreeObserver.OnGlobalLayoutListener bannerLayoutListener;

    public interface BannerListener {
        void onSelectedH2GErrorBanner();
        void onDismissH2GErrorBanner();
    }

    public H2GErrorBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public H2GErrorBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public final void initViews(Context context){
        bannerRoot = LayoutInflater.from(context).inflate(R.layout.wp_h2g_banner, null);
        // The banner layout's root must be a FrameLayout for this cast to succeed. It fills this
        // view in both directions.
        addView((FrameLayout) bannerRoot, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        warningImage = (ImageView) bannerRoot.findViewById(R.id.wp_warning_image);
        dismissButton = (ImageView) bannerRoot.findViewById(R.id.wp_dismiss_button);
        bannerText = (MyChartTextView) bannerRoot.findViewById(R.id.wp_banner_text);
        largeFontContainer = (LinearLayout) bannerRoot.findViewById(R.id.wp_banner_text_large_font_container);
        largeFontText = (MyChartTextView) bannerRoot.findViewById(R.id.wp_banner_text_large_font);
        tapForDetailText = (MyChartTextView) bannerRoot.findViewById(R.id.wp_banner_text_tap_for_detail);

        // Tints the close icon grey before it becomes the dismiss button image.
        Drawable imageDrawable = getResources().getDrawable(R.drawable.action_x);
        DrawableUtil.colorifyDrawable(imageDrawable, getResources().getColor(R.color.wp_Grey));

        dismissButton.setContentDescription(getResources().getString(R.string.wp_community_dismiss_error));
        dismissButton.setImageDrawable(imageDrawable);
        dismissButton.setTag("ACCESSIBILITY_H2G_ERROR_BANNER_DISMISS");

        // Both click handlers check for a listener, so taps before setListener, or after it is
        // given null, do nothing.
        bannerRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSelectedH2GErrorBanner();
                }
            }
        });

        dismissButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDismissH2GErrorBanner();
                }
            }
        });
    }

    /**
     * Public method to set the error message to be shown on the banner
     */
    public void setBannerText(String message){
        bannerText.setText(message);
        largeFontText.setText(message);
        tapForDetailText.setText(R.string.wp_community_tap_for_details_message);
        // Removes the listener left by the previous call so repeated messages do not stack
        // listeners that all toggle visibility. The new listener stays registered and re-checks
        // the line count on every later layout pass.
        if (bannerLayoutListener != null) {
            bannerText.getViewTreeObserver().removeGlobalOnLayoutListener(bannerLayoutListener);
        }
        bannerLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //If there is too much text to fit in the space when the backing view has been instantiated,
                //we need to move the text to the large font view.  We couldn't do this before Android knew the
                //size of the backing view, which is why we needed to wait for a global layout event.
                if (bannerText.getLineCount() > 3) {
                    // More than three lines switches to the large-font container. For example, a
                    // four-line message hides bannerText, while a three-line message stays in it.
                    bannerText.setVisibility(View.GONE);
                    largeFontContainer.setVisibility(View.VISIBLE);
                } else {
                    largeFontContainer.setVisibility(View.GONE);
                    bannerText.setVisibility(View.VISIBLE);
                }
            }
        };
        bannerText.getViewTreeObserver().addOnGlobalLayoutListener(bannerLayoutListener);
    }

    /**
     * Public method to set the listener to take action on selected and dismissed banner
     */
    public void setListener(BannerListener listener){
        // Replaces any earlier listener, and passing null stops click forwarding.
        this.listener = listener;
    }
}
