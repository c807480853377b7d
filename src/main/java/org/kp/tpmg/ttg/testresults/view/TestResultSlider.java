/*
 * Draws a test result against its reference range on a seek bar, labelling the result, the minimum
 * and the maximum. Callers set the three float values and the labels, then call setMinMaxRange.
 * That call classifies the result, scales the floats to integers and sets max and progress. onDraw
 * repeats the classification to pick one of three layouts. The below-range and above-range layouts
 * remove the thumb and instead draw a white bar overlaid with a thin black line, plus a dot at the
 * out-of-range end.
 */
package org.kp.tpmg.ttg.testresults.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import app.resource.ids.ColorRes;
import app.resource.ids.DimenRes;
import app.resource.ids.DrawableRes;

import app.testresults.util.TestResultsUtils;

/**
 * Slider that shows the result value against its min/max range.
 * */
public class TestResultSlider extends AppCompatSeekBar {

    /**
     * This is static, so the most recent two-argument constructor sets the dot radius for every
     * slider.
     */
    public static int radius;
    public int thumbPosition;
    public String maxLabel;
    public String minLabel;
    public String resultLabel;
    public float minValue;
    public float maxValue;
    public float resultValue;
    /**
     * Multiplier that turns float values into seek-bar integer units; it stays 1 unless
     * computeRangeScale finds a gap under 10.
     */
    public int rangeScale = 1;
    public Paint strokePaint = new Paint();
    public Paint blackStrokePaint = new Paint();
    public Paint textPaint = new Paint();
    public Paint circlePaint = new Paint();
    public Paint linePaint = new Paint();
    public Typeface typeface;

    /**
     * Both bounds are inclusive: with min 4 and max 10, a result of 10 is WITHIN, 3.9 is BELOW and
     * 10.1 is EXCEED.
     */
    private RangeType getRangeType() {
        if (this.resultValue <= maxValue && this.resultValue >= minValue) {
            return RangeType.WITHIN;
        } else if (this.resultValue < minValue) {
            return RangeType.BELOW;
        } else {
            return RangeType.EXCEED;
        }
    }

    /**
     * Only this constructor sets the thumb, the paints and the radius; the other two leave the
     * paints at their defaults and the radius unchanged.
     */
    public TestResultSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
        radius = getResources().getDimensionPixelSize(DimenRes.radius);
    }

    public TestResultSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TestResultSlider(Context context) {
        super(context);
    }

    /**
     * Sets the custom thumb and the colour, font and stroke style of the paints that the draw
     * methods reuse; stroke widths and text sizes are set later, at draw time.
     */
    public final void initPaints(Context context) {
        setThumb(ContextCompat.getDrawable(context, DrawableRes.custom_thumb));
        // Text Paint
        typeface = TestResultsUtils.setFontStyle(context, "Roboto-Regular.ttf");
        textPaint.setTypeface(typeface);
        textPaint.setColor(ContextCompat.getColor(context, ColorRes.test_result_read_text_color));
        textPaint.setAntiAlias(true);
        // Circle Paint
        circlePaint.setColor(ContextCompat.getColor(context, ColorRes.black));
        // Paint for the part of the line beyond slider..
        strokePaint.setStyle(Paint.Style.STROKE);
        blackStrokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(ContextCompat.getColor(context, ColorRes.white));
        blackStrokePaint.setColor(ContextCompat.getColor(context, ColorRes.black));
    }

    @Override
    public void onDraw(Canvas canvas) {
        RangeType type = getRangeType();
        if (type == RangeType.BELOW) {
            // The progress fraction times the view width gives the x of the range end; for
            // example, progress 60 of max 100 on a 500 px view gives 300, and the line runs 100 px
            // past it.
            float pos = (float) (getProgress() / (double) getMax() * getWidth());
            float x = getX();
            //drawing the full blackcolored line
            linePaint.setColor(Color.BLACK);
            linePaint.setStrokeWidth(3.0f);
            // This line is drawn before super.onDraw, so the seek bar's own track is painted over
            // it.
            canvas.drawLine(x, getPivotY(), pos + 100, getPivotY(), linePaint);
        }
        super.onDraw(canvas);
        switch (type) {
            case WITHIN:
                drawWithinRange(canvas);
                break;
            case BELOW:
                drawBelowRange(canvas);
                break;
            case EXCEED:
                drawExceedRange(canvas);
                break;

            default:
                break;
        }
    }

    public final void drawWithinRange(Canvas canvas) {

        // The thumb's left bound plus its offset gives the current thumb x, kept in posX as the
        // anchor for the result label.
        thumbPosition = getThumb().getBounds().left + getThumbOffset();
        final float posX = thumbPosition;
        float pos;
        float x;
        float y;
        Rect bound = new Rect();
        final String result = "" + resultLabel;
        String maxText = "" + this.maxLabel;
        String minText = "" + this.minLabel;
        final float gap = getResources().getDimensionPixelSize(DimenRes.text_line_gap);
        textPaint.getTextBounds(result, 0, result.length(), bound);
        // The result baseline sits one text height above the track centre; the min and max labels
        // go below the track, separated from it by gap.
        float resultY = getPivotY() - bound.height() + 1.0f;

        textPaint.getTextBounds(minText, 0, minText.length(), bound);

        y = getPivotY() + bound.height() + gap;
        x = getX();
        // go to left just 10 px
        thumbPosition = (int) (x - 10);
        textPaint.getTextBounds(maxText, 0, maxText.length(), bound);
        // Right-aligns the max label so that it ends gap px before the right edge.
        float lastMark = getWidth() - textPaint.measureText(maxText) - gap;
        float middleMark = posX + textPaint.measureText(result);
        // A result label that would run past the right edge is shifted to end at the edge; for
        // example, width 400, posX 380 and a 50 px label give 430 > 400, so pos becomes 350.
        if (middleMark > getWidth()) {
            pos = getWidth() - textPaint.measureText(result);
        } else {
            pos = posX;
        }
        //this condition is to manage the result label at 0.0 position.
        if (pos == 0f || pos < x) {
            pos = x;
        }

        //draw marks
        textPaint.setTextSize(getResources().getDimensionPixelSize(DimenRes.result_text_size));
        drawLabel(canvas, result, pos, resultY);
        textPaint.setTextSize(getResources().getDimensionPixelSize(DimenRes.min_max_text_size));
        drawLabel(canvas, "" + minText, x, y);
        drawLabel(canvas, "" + maxText, lastMark, y);
    }

    public final void drawBelowRange(Canvas canvas) {
        // setThumb(null) persists, so the thumb stays gone on later draws until setThumb is called
        // again.
        setThumb(null);
        final float posX;
        float x;
        Rect bound = new Rect();
        final String result = "" + resultLabel;
        String maxText = "" + this.maxLabel;
        String minText = "" + this.minLabel;
        float gap = getResources().getDimensionPixelSize(DimenRes.text_line_gap);
        // Progress over max marks the minimum here: with min 4, max 10 and result 1,
        // setMinMaxRange gives progress 3 of 9, so posX is a third of the width.
        posX = (float) (getProgress() / (double) getMax() * getWidth());
        float left;
        float right;
        final float d = radius;
        textPaint.getTextBounds(result, 0, result.length(), bound);
        float y2 = getPivotY() - bound.height();
        // The labels drop below the track by the text height, the gap and the dot radius, so they
        // clear the dot.
        float y1 = getPivotY() + bound.height() + gap + d;
        left = getX();
        right = getWidth() - textPaint.measureText(maxText);
        float measureText = textPaint.measureText(minText);
        if (posX + measureText > right) {
            x = right - measureText;
        } else {
            x = posX;
        }
        textPaint.setTextSize(getResources().getDimensionPixelSize(DimenRes.result_text_size));
        drawLabel(canvas, "" + resultLabel, left, y2);
        textPaint.setTextSize(getResources().getDimensionPixelSize(DimenRes.min_max_text_size));
        drawLabel(canvas, "" + minText, x, y1);
        drawLabel(canvas, "" + maxText, right, y1);

        //drawing left part with white colour
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(20.0f);
        // The wide white stroke, followed by a thin black stroke over the same span, draws the
        // out-of-range stretch from the left edge to the min label, with a dot at its left end.
        canvas.drawLine(left, getPivotY(), x, getPivotY(), linePaint);
        drawDot(canvas, left, getPivotY(), false);

        //drawing the same part again with a thin black line
        linePaint.setColor(Color.BLACK);
        linePaint.setStrokeWidth(3.0f);
        canvas.drawLine(left, getPivotY(), x, getPivotY(), linePaint);
    }

    public final void drawExceedRange(Canvas canvas) {
        setThumb(null);
        final float posX;
        float x;
        Rect bound = new Rect();
        final String result = "" + resultLabel;
        String maxText = "" + this.maxLabel;
        String minText = "" + this.minLabel;
        float gap = getResources().getDimensionPixelSize(DimenRes.text_line_gap);
        // Progress over max marks the maximum here: with min 4, max 10 and result 16,
        // setMinMaxRange gives progress 6 of 12, which is half the width.
        posX = (float) (getProgress() / (double) getMax() * getWidth());

        float left;
        float right;
        float middle;
        final float d = radius;
        String resutText = "" + this.resultLabel;
        textPaint.getTextBounds(resutText, 0, resutText.length(), bound);
        float y2 = getPivotY() - bound.height() + 1.0f;
        float y1 = getPivotY() + bound.height() + gap;
        left = getX();
        float measureText = textPaint.measureText(result);
        right = getWidth() - measureText - 10.0f;
        float measureText1 = textPaint.measureText("" + maxLabel);
        middle = getWidth() - measureText1;
        float minEnd = textPaint.measureText("" + minLabel) + left;
        // x is where both the max label and the bar start; it is kept right of the min label's end
        // and no further right than the max label's width from the edge.
        if (posX > middle) {
            x = middle;
        } else if (posX > minEnd) {
            x = posX;
        } else {
            x = minEnd + gap;
        }
        textPaint.setTextSize(getResources().getDimensionPixelSize(DimenRes.result_text_size));
        drawLabel(canvas, "" + resultLabel, right, y2);
        textPaint.setTextSize(getResources().getDimensionPixelSize(DimenRes.min_max_text_size));
        drawLabel(canvas, "" + minText, left, y1);
        drawLabel(canvas, "" + maxText, x - d, y1);

        // drawing right part with white color
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStrokeWidth(20.0f);
        canvas.drawLine(x, getPivotY(), getWidth() - d, getPivotY(), strokePaint);
        // With reverseEnd, drawDot centres the dot one radius left of the given x, here at the
        // width minus three radii.
        drawDot(canvas, getWidth() - 2 * d, getPivotY(), true);

        //drawing the same part again with a thin black line
        blackStrokePaint.setColor(Color.BLACK);
        blackStrokePaint.setStrokeWidth(3.0f);
        canvas.drawLine(x, getPivotY(), getWidth() - 2 * d, getPivotY(), blackStrokePaint);
    }

    public final void drawLabel(Canvas canvas, String text, float x, float y) {
        canvas.drawText(text, x, y, textPaint);
    }

    public final void drawDot(Canvas canvas, float x, float y, boolean reverseEnd) {
        canvas.drawCircle((reverseEnd ? x - radius : x), y, radius, circlePaint);
    }

    /**
     * The scale changes only when some pairwise gap among min, max and result is under 10;
     * otherwise the previous rangeScale is returned. For example, min 4, max 10 and result 9.5
     * give gaps 6, 0.5 and 5.5, and the smallest, 0.5, yields a factor of 81.
     */
    public final int computeRangeScale(float min, float max, float actual) {
        final float diff_ab = Math.abs(min - max);
        final float diff_ca = Math.abs(actual - min);
        final float diff_bc = Math.abs(max - actual);

        if (diff_ab < 10 || diff_bc < 10 || diff_ca < 10) {
            //getting the minimum difference between 3 values
            float minDiff = Math.min(Math.min(diff_ab, diff_bc), diff_ca);
            rangeScale = computeScaleFactor(minDiff);
        }
        return rangeScale;
    }

    // multiplies the factor by 9 until the scaled difference reaches 10
    public final int computeScaleFactor(float diff) {
        int factor = 9;
        // A zero gap is treated as 1, which yields 81: 9 is under 10, and 81 is not.
        if (diff == 0) {
            diff = 1F;
        }
        while (factor * diff < 10 && factor < Integer.MAX_VALUE) {
            factor *= 9;
        }
        return factor;
    }

    /**
     * Call this after the value setters and before drawing, because onDraw reads the max and
     * progress set here. For example, min 4, max 10 and result 7 give a scale of 9, so max is 54
     * and progress is 27. In the out-of-range cases, max spans the result to the far bound and
     * progress marks the near bound. The int casts truncate toward zero.
     */
    public RangeType setMinMaxRange(Context context) {

        RangeType type = getRangeType();
        this.rangeScale = computeRangeScale(minValue, maxValue, resultValue);
        if (type == RangeType.BELOW) {
            setMax((int) ((maxValue - resultValue) * rangeScale));
            setProgress((int) ((minValue * rangeScale) - (resultValue * rangeScale)));
            // The progress drawable is swapped only for out-of-range results; a within-range
            // result keeps the drawable the view already had.
            setProgressDrawable(ContextCompat.getDrawable(context, DrawableRes.seekbar_color_range));

        } else if (type == RangeType.EXCEED) {
            setMax((int) ((resultValue - minValue) * rangeScale));
            setProgress((int) ((maxValue * rangeScale) - (minValue * rangeScale)));
            setProgressDrawable(ContextCompat.getDrawable(context, DrawableRes.seekbar_color_range));

        } else {
            setMax((int) ((maxValue - minValue) * rangeScale));
            setProgress((int) ((resultValue * rangeScale) - (minValue * rangeScale)));
        }
        return type;
    }

    //setting the values with labels
    public void setLableValues(String result, String min, String max) {
        this.resultLabel = result;
        this.maxLabel = max;
        this.minLabel = min;
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public void setResultValue(float resultValue) {
        this.resultValue = resultValue;
    }


    public enum RangeType {
        WITHIN, EXCEED, BELOW
    }
}
