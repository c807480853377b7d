package com.brivitra.patientengagement.homepage.itemfeed.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.graphics.ColorUtils;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.OrganizationContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp;
import com.brivitra.patientengagement.core.ui.MyChartTextView;
import com.brivitra.patientengagement.core.ui.ProgressBar;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.homepage.R;

public class ToDoSummaryProgressView extends LinearLayout {

    public enum TextStyle {
        LARGE,
        NORMAL
    }

    public int textColor;
    public MyChartTextView headingText;
    public MyChartTextView percentageText;
    public ProgressBar progressBar;
    /**
     * 0.27, 0.67 and 0.95 each become a value times 255 plus 0.5, truncated, giving channels 69,
     * 171 and 242 at full alpha.
     */
    public int emptyBarColor = toArgbColor(0.27f,0.67f,0.95f);
    /**
     * The same rule gives channels 13, 105 and 171.
     */
    public int completionBarColor = toArgbColor(0.05f,0.41f,0.67f);

    public ToDoSummaryProgressView(Context context) {
        super(context);
    }

    public ToDoSummaryProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToDoSummaryProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void bindViews() {
        headingText = findViewById(R.id.wp_top_heading);
        percentageText = findViewById(R.id.wp_middle_percentage);
        progressBar = findViewById(R.id.wp_todo_progress_progress_bar);

        OrganizationContext context = SessionManager.get().getContext();
        // Each link is null-checked. If any is missing, both bar defaults remain and textColor
        // stays 0.
        if(context != null && context.getOrganization() != null && context.getOrganization().getTheme() != null) {
            textColor = context.getOrganization().getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR);
            completionBarColor = textColor;
            //Use 30% opacity for empty bar
            emptyBarColor = ColorUtils.setAlphaComponent(textColor, 76);
        }
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        headingText.setTextColor(textColor);
        percentageText.setTextColor(textColor);
    }

    public void setHeadingText(String text, TextStyle textStyle) {
        headingText.setText(text);
        applyTextStyle(headingText, textStyle);
    }
    public void setPercentageText(String text, TextStyle textStyle) {
        percentageText.setText(text);
        applyTextStyle(percentageText, textStyle);
    }
    /**
     * The percentage is scaled to 0–1 for the bar, so 38 becomes 0.38. The empty and background
     * colors get the same value.
     */
    public void setBar(int completionPercentage){
        progressBar.setCompletionPercentage(completionPercentage / 100f);
        progressBar.setEmptyBarColor(emptyBarColor);
        progressBar.setBackgroundBarColor(emptyBarColor);
        progressBar.setCompletionBarColor(completionBarColor);
    }

    public final void applyTextStyle(MyChartTextView textView, TextStyle textStyle) {
        switch (textStyle) {
            case LARGE:
                textView.setFontRamp(FontRamp.H1);
                break;
            case NORMAL:
                textView.setFontRamp(FontRamp.Body);
                break;
            default:
                break;
        }
        textView.setTextColor(textColor);
    }

    /**
     * Returns 0 when both counts are zero and NaN when only the total is zero. Otherwise it
     * returns the ratio times 100, with no clamp, so 12 of 8 gives 150.
     */
    public final float percentOf(float completed, float total) {
        float percent;
        if (completed == 0 && total == 0) {
            percent = 0f;
        } else if (total == 0f) {
            percent = Float.NaN;
        } else {
            percent = (((float) completed / total) * 100.0f);
        }
        return percent;
    }


    /*
     * Displays a progress bar showing the completion percentage.
     * Also displays the percentage as text
     */
    public void setProgress(int done, int toDo, String title){
        if (headingText == null) {
            bindViews();
        }
        // For example, 3 of 8 gives 37.5, which rounds to 38. A NaN from percentOf rounds to 0
        // under Math.round.
        int donePercentage = Math.round(percentOf(done , toDo));

        // A null or blank title falls back to the default completed-string resource.
        if(!StringUtils2.isNullOrWhiteSpace(title)) {
            setHeadingText(title, TextStyle.NORMAL);
        } else {
            setHeadingText(getResources().getString(R.string.wp_homepage_todo_summary_completed), TextStyle.NORMAL);
        }
        setPercentageText(donePercentage + "%", TextStyle.LARGE);
        setBar(donePercentage);

    }

    /*
     * Converts an RGB color (represented on a scale 0.0 - 1.0) to an opaque ARGB color.
     */
    public static int toArgbColor(float r, float g, float b) {
        // Shift binds tighter than OR, so each rounded channel lands in its own byte, and
        // 0xff000000 sets full alpha.
        return (int) (r * 255 + 0.5f) << 16 | 0xff000000 | (int) (g * 255 + 0.5f) << 8 | (int) (b * 255 + 0.5f);
    }
}
