/*
 * Binds a to-do summary feed item in one of two modes. If the item has a title, it shows a task
 * list and a linear progress view and hides the arc. If the title is null, it hides the list and
 * shows a circular arc with the completion percentage, colored from the organization theme's tint
 * or from built-in defaults. bindViews looks up the views used in list mode, while the arc is
 * looked up on every bind. packRgbColor builds the default colors from fractional RGB values.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.graphics.ColorUtils;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.OrganizationContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.ui.ArcProgress;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.views.FeedToDoTaskControl;
import com.brivitra.patientengagement.homepage.itemfeed.views.ToDoSummaryProgressView;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.ToDoSummaryFeedItem;

public class ToDoSummaryFeedCell extends FeedCell {
    public FeedToDoTaskControl taskList;
    public ToDoSummaryProgressView progressView;
    public LinearLayout itemList;
    public ImageView watermarkImage;
    // Default colors for the to do summary progress
    public int unfinishedStrokeColor = packRgbColor(0.27f, 0.67f, 0.95f);
    /**
     * The defaults pack to 0xFF0D69AB here and 0xFF45ABF2 for the unfinished color. bind
     * overwrites both fields when a theme exists, and the new values stay on this cell for later
     * binds.
     */
    public int finishedStrokeColor = packRgbColor(0.05f, 0.41f, 0.67f);

    public ToDoSummaryFeedCell(Context context) {
        super(context);
    }

    public ToDoSummaryFeedCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToDoSummaryFeedCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bind(AbstractFeedItem abstractFeedItem) {
        super.bind(abstractFeedItem);
        if (abstractFeedItem instanceof com.brivitra.patientengagement.homepage.itemfeed.webservice.items.ToDoSummaryFeedItem) {
            ToDoSummaryFeedItem feedItem = (ToDoSummaryFeedItem)abstractFeedItem;
            String titleDisplayText = feedItem.getTitleDisplayText();

            // Only null selects arc mode, so an empty title still selects list mode.
            if (titleDisplayText != null) {
                itemList.setVisibility(View.VISIBLE);
                // The arc is hidden in list mode, because it may have been shown by an earlier
                // arc-mode bind on the same cell.
                findViewById(R.id.wp_todo_summary_progress_arc).setVisibility(View.GONE);
                displayTextControl.setSemiBoldText(titleDisplayText);
                taskList.bind(feedItem);
                progressView.setProgress(feedItem.getDoneTasks(), feedItem.getTotalTasks(), feedItem.getCompletedText());
            } else {
                itemList.setVisibility(View.GONE);

                ArcProgress progressBar = findViewById(R.id.wp_todo_summary_progress_arc);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setBottomText(getResources().getString(R.string.wp_homepage_todo_summary_completed));

                // Attempt to get color from theme
                OrganizationContext oc = SessionManager.get().getContext();
                // The theme tint replaces both default colors only when the current organization
                // and its theme exist; otherwise the field values are used as they stand.
                if (oc.getOrganization() != null && oc.getOrganization().getTheme() != null) {
                    finishedStrokeColor = oc.getOrganization().getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR);
                    // The unfinished stroke keeps the tint's RGB with its alpha replaced by 76, a
                    // faded version of the finished color.
                    unfinishedStrokeColor = ColorUtils.setAlphaComponent(finishedStrokeColor, 76); // 76/255 ~= 0.3 opacity
                }

                progressBar.setTextColor(finishedStrokeColor);
                progressBar.setFinishedStrokeColor(finishedStrokeColor);
                progressBar.setUnfinishedStrokeColor(unfinishedStrokeColor);

                // The percentage is rounded to the nearest whole number for the arc, so for
                // example 66.7 shows as 67.
                progressBar.setProgress(Math.round(feedItem.getCompletionPercentage()));

            }

            if (!feedItem.shouldShowWatermark()) {
                watermarkImage.setVisibility(GONE);
            } else {
                watermarkImage.setVisibility(VISIBLE);
            }
        }

    }

    /**
     * Finds and binds items in the XML layout.
     */
    @Override
    public void bindViews() {
        super.bindViews();
        itemList = (LinearLayout) findViewById(R.id.wp_todo_summary_card_item_list);
        taskList = (FeedToDoTaskControl) findViewById(R.id.wp_hmp_todo_summary_list_display);
        progressView = (ToDoSummaryProgressView)findViewById(R.id.wp_todo_progress);
        watermarkImage = findViewById(R.id.wp_watermark);
    }

    /**
     * Take a RGB triplet in the range [0,1] and pack it into an RGB int, ignoring the alpha value. Alpha will be set to 255.
     * @param r Red in range [0, 1]
     * @param g Green in range [0, 1]
     * @param b Blue in range [0, 1]
     * @return Input RGB values packed into a single int. Alpha is always 255.
     */
    public static int packRgbColor(float r, float g, float b) {
        // Each channel is scaled to 0..255 and has 0.5 added before int truncation, which rounds
        // to the nearest value: 0.27 gives 68.85+0.5=69.35, so 69 (0x45). Inputs must stay in
        // [0,1] so that each channel fits in its own 8 bits.
        return 0xFF000000 | ((int)(r * 255.0f + 0.5f) << 16) | ((int)(g * 255.0f + 0.5f) << 8) | (int)(b * 255.0f + 0.5f);
    }
}
