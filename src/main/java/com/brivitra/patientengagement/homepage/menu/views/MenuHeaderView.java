package com.brivitra.patientengagement.homepage.menu.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.ui.MyChartTextView;
import com.brivitra.patientengagement.homepage.R;

/**
 * {@link LinearLayout} which contains an {@link MyChartTextView} to display a menu section header
 * and an {@link android.view.View} tinted with the color of the selected person
 */
public class MenuHeaderView extends LinearLayout {

    public MyChartTextView headerText;
    public View contentHeader;

    public MenuHeaderView(Context context) {
        super(context);
    }

    public MenuHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Bound lazily on first bindHeader, once the layout's children exist.
     */
    public final void bindViews() {
        headerText = findViewById(R.id.wp_menu_header_text);
        contentHeader = findViewById(R.id.wp_content_header);
    }

    /**
     * Binds a {@link HeaderContent} to this {@link MenuHeaderView}
     *
     * @param headerContent item for the {@link MenuHeaderView} to display
     * @param selectedPerson person whose color tints the header
     */
    public void bindHeader(HeaderContent headerContent, Person selectedPerson) {
        // headerText stands in for both views; it is null until bindViews has run.
        if (headerText == null) {
            bindViews();
        }
        int personColor = selectedPerson.getColor(getContext());
        // Alpha 76 of 255 is about 30% opacity of the person's colour. selectedPerson must be
        // non-null.
        contentHeader.setBackgroundColor(Color.argb(76, Color.red(personColor), Color.green(personColor), Color.blue(personColor)));
        headerText.setText(headerContent.getDisplayText());
        headerText.setTextColor(headerText.getContext().getResources().getColor(R.color.wp_Black));
        // The description wraps the header text in the menu-group string for screen readers.
        headerText.setContentDescription(headerText.getContext().getResources().getString(R.string.wp_homepage_accessibility_menu_group, headerText.getText()));
    }

    /**
     * Provides a displayable text value for a {@link MenuHeaderView} header
     */
    public interface HeaderContent {
        CharSequence getDisplayText();
    }
}
