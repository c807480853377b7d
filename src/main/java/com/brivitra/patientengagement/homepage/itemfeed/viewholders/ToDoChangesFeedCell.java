/*
 * Binds a to-do changes feed item to its card, showing a title, an optional added-tasks row and an
 * optional care-team-contacted row, and toggling a watermark. The contacted row takes the item's
 * own text first, and otherwise a local string chosen from the clinic and primary-care
 * notification flags. bindViews looks up the views and starts both rows hidden, and it must run
 * before bind.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brivitra.patientengagement.core.ui.MyChartTextView;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.ToDoChangesFeedItem;

public class ToDoChangesFeedCell extends FeedCell {

    public MyChartTextView addedTasksText;
    public MyChartTextView careTeamContactedText;
    public LinearLayout addedTasksContainer;
    public LinearLayout clinicianContactedContainer;
    public ImageView watermarkImage;

    public ToDoChangesFeedCell(Context context) {
        super(context);
    }

    public ToDoChangesFeedCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToDoChangesFeedCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bind(AbstractFeedItem abstractFeedItem) {
        super.bind(abstractFeedItem);

        if (abstractFeedItem instanceof ToDoChangesFeedItem) {
            ToDoChangesFeedItem item = (ToDoChangesFeedItem)abstractFeedItem;

            displayTextControl.setSemiBoldText(item.getTitleDisplayText());

            // The added-tasks row is shown only when its text is not blank, and the whole
            // container is hidden, not just the text.
            if (!StringUtils2.isNullOrWhiteSpace(item.getAddedTasksText())) {
                addedTasksContainer.setVisibility(VISIBLE);
                addedTasksText.setText(item.getAddedTasksText());
            } else {
                addedTasksContainer.setVisibility(GONE);
            }

            // Precedence for the contacted row: the item's own contacted text wins, and the
            // notification flags are only consulted when that text is blank.
            if (!StringUtils2.isNullOrWhiteSpace(item.getContactedText())) {
                clinicianContactedContainer.setVisibility(VISIBLE);
                careTeamContactedText.setText(item.getContactedText());
            } else {
                // With blank text and neither flag set, the row is hidden.
                if (item.isClinicNotified() || item.isPcpNotified()) {
                    clinicianContactedContainer.setVisibility(VISIBLE);
                    // When both flags are true the clinic message wins; for example, clinic=true
                    // and pcp=true shows the clinic-contacted string.
                    if (item.isClinicNotified()) {
                        careTeamContactedText.setText(getContext().getResources().getString(R.string.wp_homepage_todo_changes_clinic_contacted));
                    } else {
                        careTeamContactedText.setText(getContext().getResources().getString(R.string.wp_homepage_todo_changes_pcp_contacted));
                    }
                } else {
                    clinicianContactedContainer.setVisibility(GONE);
                }
            }

            if (!item.shouldShowWatermark()) {
                watermarkImage.setVisibility(GONE);
            } else {
                watermarkImage.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        addedTasksContainer = findViewById(R.id.wp_todo_added_tasks_container);
        clinicianContactedContainer = findViewById(R.id.wp_todo_clinician_contacted_container);
        addedTasksText = findViewById(R.id.wp_todo_added_tasks_text);
        careTeamContactedText = findViewById(R.id.wp_todo_care_team_contacted_text);
        // Both optional rows start hidden, so a cell shows them only after bind finds content for
        // them.
        addedTasksContainer.setVisibility(GONE);
        clinicianContactedContainer.setVisibility(GONE);
        watermarkImage = findViewById(R.id.wp_watermark);
    }
}
