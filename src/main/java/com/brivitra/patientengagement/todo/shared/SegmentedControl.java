/*
 * Builds a row of text segments with one highlighted. setSegments creates one SegmentView per
 * name, picks the rounded end pieces by position and layout direction, and paints the selected
 * index. After setTouchListeners, a touch on a segment reaches onTouch, which finds its index and
 * calls setSelection; that repaints through highlightSegment and tells the handler when the index
 * changes. Text size and colors must be set before setSegments to shape the first drawing.
 */
package com.brivitra.patientengagement.todo.shared;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.brivitra.patientengagement.todo.R;

import java.util.ArrayList;
import java.util.List;

public class SegmentedControl extends LinearLayout implements View.OnTouchListener {

    /**
     * Reports each touch as a click so accessibility checks see a click handler, while selection
     * is decided in the parent's onTouch.
     */
    public class SegmentView extends AppCompatTextView {

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);

            // Work around accessibility warnings; event is still handled in parent view.
            return callOnClick();
        }

        @Override
        public boolean performClick() {
            return super.performClick();
        }

        public SegmentView(Context context) {
            super(context);
        }
    }


    public interface SelectionListener {
        void onSelectionChanged(int selection);
    }

    public SelectionListener handler;
    public List segments;
    public int tintColor;
    public int offColor;
    public int selection;
    public int textSize;

    /**
     * Always reports the click as handled.
     */
    @Override
    public boolean performClick() {
        super.performClick();
        return true;
    }
    public SegmentedControl(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Default text size 14 and default selected-segment and background colors.
        textSize = 14;
        tintColor = Color.rgb(0, 128, 255);
        offColor = Color.rgb(233, 233, 233);
        selection = 0;
        segments = new ArrayList();
    }

    public SegmentedControl(Context context) {
        this(context, null);
    }

    public void setSegments(List<String> segmentNames) {
        // Ignored when segments already exist, so the segment list can be set only once.
        if (segments.size() != 0) {
            return;
        }

        // Fewer than two names builds nothing.
        if (segmentNames.size() < 2) {
            return;
        }

        for (int i = 0; i < segmentNames.size(); i++) {
            SegmentView segment = new SegmentView(getContext());

            Configuration configuration = getContext().getResources().getConfiguration();

            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f);
            // Each segment reaches 2 px into its neighbors on both sides, so the 4 px strokes of
            // adjacent segments overlap into one border.
            params.setMargins(-2, 0, -2, 0);
            segment.setTextAlignment(TEXT_ALIGNMENT_CENTER);
            segment.setPadding(0, 15, 0, 15);
            segment.setTextSize(textSize);
            segment.setText(segmentNames.get(i));
            segment.setTextColor(tintColor);

            Drawable drawable;

            // The first segment gets the left-rounded piece and the last the right-rounded piece,
            // swapped in right-to-left layouts; middle segments get the mid piece. Three names
            // left to right give left, mid, right.
            if (i == 0) {
                if (configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.wp_segmented_control_right_segment, null);
                } else {
                    drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.wp_segmented_control_left_segment, null);
                }
            } else if (i == segmentNames.size() - 1) {
                if (configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.wp_segmented_control_left_segment, null);
                } else {
                    drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.wp_segmented_control_right_segment, null);
                }
            } else {
                drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.wp_segmented_control_mid_segment, null);
            }

            segment.setLayoutParams(params);
            segment.setBackground(drawable);

            // The cast requires each segment drawable resource to be a GradientDrawable.
            GradientDrawable d = (GradientDrawable)segment.getBackground();
            d.setStroke(4, tintColor);

            // Paints the starting selection, index 0 unless setSelection ran first.
            if (i == selection) {
                d.setColor(tintColor);
                segment.setTextColor(offColor);
            }

            this.addView(segment);
            segment.setFocusable(true);

            segments.add(segment);
        }
    }

    public int getSelection() {
        return selection;
    }

    public void setHandler(SelectionListener handler) {
        this.handler = handler;
    }

    public void setOffColor(int offColor) {
        this.offColor = offColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
    }

    /**
     * Must run after setSegments, since it only covers segments that already exist.
     */
    public void setTouchListeners() {
        this.setOnTouchListener(this);

        for (int i = 0; i < segments.size(); i++) {
            ((View)(segments.get(i))).setOnTouchListener(this);
        }
    }

    public void clearTouchListeners() {
        this.setOnTouchListener(null);

        for (int i = 0; i < segments.size(); i++) {
            ((View)(segments.get(i))).setOnTouchListener(null);
        }
    }

    /**
     * The handler is told only when the index changes, and it runs before the field is updated, so
     * getSelection still returns the old index during the callback.
     */
    public void setSelection(int selection) {
        // Set the segment highlight states
        highlightSegment(selection);

        if (this.selection != selection) {
            handler.onSelectionChanged(selection);
        }

        this.selection = selection;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Called for every touch event, so a single tap calls setSelection several times, but the
        // handler fires only on the first change.
        this.performClick();
        for (int i = 0; i < segments.size(); i++) {
            // Matches by identity; a touch on the container itself matches no segment and returns
            // false.
            if (segments.get(i) == v) {
                setSelection(i);
                v.performClick();
                return true;
            }
        }

        return false;
    }

    /**
     * Resets every segment to the background color with tinted text, then inverts the chosen one:
     * selecting 2 of three segments leaves 0 and 1 plain and fills 2 with the tint.
     */
    public final void highlightSegment(int segment) {
        for (TextView it : (List<TextView>)segments) {
            GradientDrawable d = (GradientDrawable)it.getBackground();
            d.setColor(offColor);
            it.setTextColor(tintColor);
        }

        TextView selected = (TextView)segments.get(segment);
        GradientDrawable d = (GradientDrawable)selected.getBackground();
        d.setColor(tintColor);
        selected.setTextColor(offColor);
    }
}
