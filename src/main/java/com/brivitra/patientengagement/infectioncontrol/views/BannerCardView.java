/*
 * A banner card view that inflates its card layout into itself, keeps references to the inner
 * layout, icon, title and subtext, and offers setters for text, icon, colors and size. Every
 * constructor calls initViews, so all four references exist before any setter runs. The setters
 * write straight into those child views and keep no state of their own.
 */
package com.brivitra.patientengagement.infectioncontrol.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brivitra.patientengagement.core.ui.MyChartTextView;
import com.brivitra.patientengagement.core.utilities.DrawableUtil;
import com.brivitra.patientengagement.infectioncontrol.R;

public class BannerCardView extends LinearLayout {

    /**
     * The inner layout from the inflated XML, not this view itself; setCardColor recolors this
     * layout's background.
     */
    public LinearLayout rootView;
    public ImageView icon;
    public MyChartTextView titleView;
    public MyChartTextView subtextView;

    public BannerCardView(Context context) {
        super(context);
        initViews();
    }

    public BannerCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BannerCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        // Inflating with this as the parent attaches the layout's content to this LinearLayout and
        // returns this view, so the lookups below search inside it.
        View rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.wp_banner_card, this);

        // The local variable shadows the field, so this. is needed to store the found layout in
        // the field.
        this.rootView = (LinearLayout) rootView.findViewById(R.id.wp_banner_root);
        icon = (ImageView) rootView.findViewById(R.id.wp_banner_icon);
        titleView = (MyChartTextView) rootView.findViewById(R.id.wp_banner_title);
        subtextView = (MyChartTextView) rootView.findViewById(R.id.wp_banner_subtext);
    }

    /**
     * Sets the title and then reuses setSubtextAndIcon, so both paths update the subtext and icon
     * in the same way.
     */
    public void setCardContent(String title, String subtext, Drawable icon) {
        titleView.setText(title);
        setSubtextAndIcon(subtext, icon);
    }

    public void setSubtextAndIcon(String subtext, Drawable icon) {
        subtextView.setText(subtext);
        this.icon.setImageDrawable(icon);
    }

    public void setCardColor(int cardColor, int iconColor) {
        // Only a GradientDrawable background is recolored; any other background keeps its color,
        // while the icon below is still tinted.
        Drawable background = rootView.getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setColor(cardColor);
        }
        // ImageView.setColorFilter(int) applies the color in SRC_ATOP mode, so the icon keeps its
        // shape and takes iconColor.
        this.icon.setColorFilter(iconColor);
    }

    public void setupIconAx(String iconDescription) {
        this.icon.setContentDescription(iconDescription);
    }
    public void hideTitle() {
        // GONE removes the title from layout, so it takes no space.
        titleView.setVisibility(GONE);
    }

    public void setBannerSize(BannerSize bannerSize) {
        float titleTextSize;
        float subTextSize;
        int iconSize;
        // Only Small gets the smaller values; Normal, and any constant added later, falls to the
        // default of 16sp title, 13sp subtext and a 30dp icon.
        switch(bannerSize) {
            case Small:
                titleTextSize = 13f;
                subTextSize = 11f;
                iconSize = 24;
                break;
            default:
                titleTextSize = 16f;
                subTextSize = 13f;
                iconSize = 30;
                break;
        }

        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
        subtextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, subTextSize);

        // The dp size goes through DrawableUtil to get pixels and is rounded to the nearest int,
        // and the same value is used for the height and the width, so the icon stays square.
        final int iconSizePx = Math.round(DrawableUtil.convertDPtoPX(getContext(), iconSize));
        this.icon.getLayoutParams().height = iconSizePx;
        this.icon.getLayoutParams().width = iconSizePx;
    }

    public enum BannerSize {
        Small,
        Normal
    }
}
