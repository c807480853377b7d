/*
 * A checkable option card whose checkbox is the only source of its selected state. initViews
 * inflates the card layout and stores its views. setContent fills the texts and icon and caches
 * the title and subtext. updateAccessibilityDescription uses those cached values to build the
 * card's content description. toggle flips the checkbox and refreshes that description, and
 * applyTheme tints the icon and checkbox with the theme's tint color.
 */
package com.brivitra.patientengagement.infectioncontrol.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.ui.MyChartCardView;
import com.brivitra.patientengagement.core.ui.MyChartTextView;
import com.brivitra.patientengagement.infectioncontrol.R;

public class SelectableOptionCard extends LinearLayout {

    public MyChartCardView root;
    public ImageView icon;
    public MyChartTextView titleView;
    public MyChartTextView subtextView;
    public CheckBox checkmark;

    /**
     * Cached copies of the displayed texts, used as format arguments for the content description;
     * they stay null until setContent runs.
     */
    public String title;
    public String subtext;
    public IPETheme theme;

    public SelectableOptionCard(Context context) {
        super(context);
        initViews();
    }

    public SelectableOptionCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SelectableOptionCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        View rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.selectable_option_card, this);

        root = (MyChartCardView) rootView.findViewById(R.id.selectable_option_card_root);
        icon = (ImageView) rootView.findViewById(R.id.selectable_option_card_icon);
        titleView = (MyChartTextView) rootView.findViewById(R.id.selectable_option_card_title);
        subtextView = (MyChartTextView) rootView.findViewById(R.id.selectable_option_card_subtext);
        checkmark = (CheckBox) rootView.findViewById(R.id.selectable_option_card_checkmark);
    }

    /**
     * Only toggle refreshes the description after a change. Callers that use check or uncheck
     * directly must call updateAccessibilityDescription themselves, or the description keeps the
     * old state.
     */
    public void toggle() {
        if (checkmark.isChecked()) {
            uncheck();
        } else {
            check();
        }
        updateAccessibilityDescription();
    }

    /**
     * Reports the checkbox state instead of the View's own selected flag, so setSelected has no
     * effect on what this returns.
     */
    @Override
    public boolean isSelected() {
        return checkmark.isChecked();
    }

    public void setContent(String title, String subtext, Drawable icon) {
        this.titleView.setText(title);
        this.subtextView.setText(subtext);
        this.icon.setImageDrawable(icon);

        this.title = title;
        this.subtext = subtext;

        // Refreshed here because the description embeds the title and subtext that were just
        // stored.
        updateAccessibilityDescription();
    }

    public void hideCheckmark() {
        // Hiding the checkbox keeps its checked state, so isSelected still reports it.
        this.checkmark.setVisibility(GONE);
    }

    public final void check() {
        this.checkmark.setChecked(true);
    }

    public final void uncheck() {
        this.checkmark.setChecked(false);
    }

    public void applyTheme(IPETheme theme) {
        this.theme = theme;
        this.icon.setColorFilter(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));
        // ColorStateList.valueOf gives a single color for every state, so the checked and
        // unchecked box share the same tint as the icon.
        this.checkmark.setButtonTintList(
                ColorStateList.valueOf(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR))
        );
    }

    public final void updateAccessibilityDescription() {
        // Picks the selected or unselected string resource, and formats both with the cached title
        // and subtext.
        if (checkmark.isChecked()) {
            this.root.setContentDescription(getContext().getString(R.string.wp_infection_control_wallet_export_selection_selected_card_accessibility, title, subtext));
        } else {
            this.root.setContentDescription(getContext().getString(R.string.wp_infection_control_wallet_export_selection_unselected_card_accessibility, title, subtext));
        }
    }
}
