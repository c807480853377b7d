/*
 * Fills a visit summary row from a VisitDisplayDetails: the stacked date block plus optional time,
 * provider, department and arrival-location lines. Child views are looked up lazily the first time
 * setVisitDetails runs, so the layout's children must already be inside this view by then. A text
 * line is shown only when its display text is not null or whitespace, and a null details object
 * blanks the date and hides every line.
 */
package com.brivitra.patientengagement.homepage.itemfeed.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.ui.MyChartTextView;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.VisitDisplayDetails;

/**
 * A control for displaying the information for a visit without any style
 */
public class FeedVisitDetailsControl extends LinearLayout {

    /**
     * Child views found by bindViews. They stay null until then, and departmentName being null is
     * what triggers the lazy bind.
     */
    public MyChartTextView departmentName;
    public MyChartTextView arrivalLocationText;
    public MyChartTextView providerName;
    public MyChartTextView startsAtText;
    public StackedDateView dateStack;
    public LinearLayout providerContainer;
    public LinearLayout departmentContainer;
    public LinearLayout startsAtContainer;

    /**
     * Starts-at text color read from the inflated layout, kept so that setVisitDetails can restore
     * it.
     */
    public int timeTextColor;

    public FeedVisitDetailsControl(Context context) {
        super(context);
    }

    public FeedVisitDetailsControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedVisitDetailsControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void bindViews() {
        departmentName = findViewById(R.id.wp_department_name);
        arrivalLocationText = findViewById(R.id.wp_department_subtext);
        providerName = findViewById(R.id.wp_provider_name);
        startsAtText = findViewById(R.id.wp_starts_at);
        // Must follow the startsAtText lookup, since it reads that view's current color.
        timeTextColor = startsAtText.getCurrentTextColor();
        providerContainer = findViewById(R.id.wp_provider_container);
        departmentContainer = findViewById(R.id.wp_department_container);
        startsAtContainer = findViewById(R.id.wp_starts_at_container);
        dateStack = findViewById(R.id.wp_date_stack);
    }

    public void setVisitDetails(VisitDisplayDetails details) {
        if (departmentName == null) {
            bindViews();
        }
        if (details != null) {
            dateStack.setDetails(details);
            // The date block is set to the organization's branded tint on every call, replacing
            // any color set through setVerticalDateStackTextColor.
            dateStack.setTextColor(SessionManager.get().getContext().getOrganization().getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));

            // Restores the color captured in bindViews, undoing an earlier setTimeTextColor call.
            setTimeTextColor(timeTextColor);
            // Null or whitespace-only time text hides the whole container rather than leaving an
            // empty label. The same rule applies to provider and department below.
            if (StringUtils2.isNullOrWhiteSpace(details.getTimeDisplayText())) {
                startsAtContainer.setVisibility(GONE);
            } else {
                startsAtContainer.setVisibility(VISIBLE);
                startsAtText.setText(details.getTimeDisplayText());
            }

            if (StringUtils2.isNullOrWhiteSpace(details.getProviderDisplayText())) {
                providerContainer.setVisibility(GONE);
            } else {
                providerContainer.setVisibility(VISIBLE);
                providerName.setText(details.getProviderDisplayText());
            }

            if (StringUtils2.isNullOrWhiteSpace(details.getDepartmentDisplayText())) {
                departmentContainer.setVisibility(GONE);
            } else {
                departmentContainer.setVisibility(VISIBLE);
                departmentName.setText(details.getDepartmentDisplayText());
            }

            // Arrival location has no container, so the text view itself is hidden or shown.
            if (StringUtils2.isNullOrWhiteSpace(details.getArrivalLocationDisplayText())) {
                arrivalLocationText.setVisibility(GONE);
            } else {
                arrivalLocationText.setVisibility(VISIBLE);
                arrivalLocationText.setText(details.getArrivalLocationDisplayText());
            }

        } else {
            // With no details, a reused control shows nothing from its previous visit.
            dateStack.clearText();
            startsAtContainer.setVisibility(GONE);
            providerContainer.setVisibility(GONE);
            departmentContainer.setVisibility(GONE);
            arrivalLocationText.setVisibility(GONE);
        }
    }

    /**
     * Passing true makes the date stack use its year layout whatever the visit date.
     */
    public void setVisitDetailsForceDate(VisitDisplayDetails details) {
        dateStack.setDetailsWithOverride(details, true);
    }

    public void setTimeTextColor(int color) {
        startsAtText.setTextColor(color);
    }

    public void setVerticalDateStackTextColor(int color) {
        dateStack.setTextColor(color);
    }
}
