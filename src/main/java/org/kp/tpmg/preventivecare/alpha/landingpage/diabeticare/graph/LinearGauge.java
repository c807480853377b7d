/*
 * Draws a horizontal gauge: a two-color band split at a border value, a row of labelled tick marks
 * under it, and an optional triangular marker pointing at a value. The value range and step come
 * from XML attributes read in readAttributes or from setGaugeValues. getLinearGaugeElements turns
 * them into GaugeMarking pixel positions, and onSizeChanged rebuilds these once the real width is
 * known. onDraw recomputes the pixel step mStep, draws ticks and labels in the bottom strip of
 * height mBottomRectHeight, then the band and the marker, which both map values to x through
 * valueToX. The methods pass state through public mutable fields rather than parameters, so
 * contentWidth, mStep and mBottomRectHeight must be current before a draw.
 */
package org.kp.tpmg.preventivecare.alpha.landingpage.diabeticare.graph;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import org.kp.tpmg.preventivecare.alpha.R;
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger;

public class LinearGauge extends View {
    /**
     * Text sizes are in pixels and colors are resolved ints, filled by initDimensions and
     * initColors; labelTextSize also sets the label baseline offset and part of mBottomRectHeight.
     */
    public int edgeDescriptionTextSize, markerColor, labelTextSize, edgeDescriptionColor, startColor, endColor, lineColor, labelColor;
    /**
     * lineHeight is the full length of a major tick in pixels and also counts toward
     * mBottomRectHeight.
     */
    public float lineHeight, lineWidth;
    public Paint linePaint, labelPaint, startPaint, endPaint, markerPaint,
            borderPaint;
    /**
     * Live only during readAttributes; it is recycled and nulled before the paints are built, and
     * the init methods treat null as "use defaults".
     */
    public TypedArray typedAttributes;

    public RectF startRect, endRect,
            borderRect;

    /**
     * Ticks ordered left to right; the list is always cleared and refilled whole, never edited in
     * place.
     */
    public List<GaugeMarking> gaugeMarkings = new ArrayList<>();

    /**
     * After onSizeChanged, contentWidth holds the full view width; horizontalPadding is the
     * gauge's own inset on each side, separate from the View padding.
     */
    public int contentWidth, contentHeight, horizontalPadding;
    //Internal
    public int mStep = 0, bottomPadding = 30, mBottomRectHeight = (int) (lineHeight + 30 + labelTextSize);

    //User configurable
    public float mStart = 0, mEnd = 20, mPosition = 0;// X position of the item
    /**
     * Value distance between ticks, used as the divisor in both the tick count and valueToX.
     */
    public int steps = 2;
    public float borderX = 0;

    /**
     * validRange gates building and drawing the ticks; the band and marker are drawn without it.
     */
    public boolean showMarker = false, showBorder = false, showPlus = false, validRange = false;
    /**
     * Both are in gauge value units and become pixels through valueToX at draw time.
     */
    public float borderLine = 0, markerPlot = 0;


    public LinearGauge(Context context) {
        super(context);
        readAttributes(null);
        log("###   INIT-> 1   ###");
    }

    public LinearGauge(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        log("###   INIT-> 2   ###");
    }

    public LinearGauge(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
        log("###   INIT-> 3   ###");
    }

    /**
     * Accepts only values in [mStart, mEnd]; an out-of-range value hides the gradient border but
     * keeps the old borderLine, so the color split stays where it was; there is no invalidate.
     */
    public void setBorderLine(float border) {

        if (border >= mStart && border <= mEnd) {
            showBorder = true;
            borderLine = border;
        } else {
            showBorder = false;
        }
    }

    /**
     * Sets validRange without checking min < max and rebuilds markings with the current
     * contentWidth; it does not invalidate.
     */
    public void setGaugeValues(int min, int max, int step) {
        mStart = min;
        mEnd = max;
        steps = step;
        validRange=true;
        gaugeMarkings.clear();
        gaugeMarkings.addAll(getLinearGaugeElements());
    }

    /**
     * Spreads iterations + 1 ticks from getStart() in steps of the truncated pixel width,
     * labelling them mStart, mStart + steps, and so on. For example, with 5..13 step 2,
     * contentWidth 1000 and padding 60, the ticks fall at 60, 280, 500, 720 and 940.
     */
    private List<GaugeMarking> getLinearGaugeElements() {
        // Can be fractional: 5..14 step 2 gives 4.5.
        float iterations = ((mEnd - mStart) / steps);
        int value = (int) mStart;
        float stepWidth = ((getEnd() - getStart()) / iterations);
        List<GaugeMarking> gaugeMarkings = new ArrayList<>();
        // Truncation can leave the last tick short of the right edge; the snapping below corrects
        // that.
        mStep = (int) stepWidth;
        log("Calculated Steps -> " + mStep);
        log("Iterations Required -> " + iterations);
        mPosition = getStart();
        // Runs floor(iterations) + 1 times, so a fractional count drops the partial step.
        for (int a = 0; a <= iterations; a++) {
            log("Plotting Position at " + a + " ->" + mPosition);
            GaugeMarking gaugeMarking = new GaugeMarking(mPosition, String.valueOf(value));
            gaugeMarkings.add(gaugeMarking);
            value += steps;
            mPosition += mStep;
        }
        log("Size -> " + gaugeMarkings.size());
        if (gaugeMarkings.size() > 0) {
            GaugeMarking gaugeMarking = gaugeMarkings.get(gaugeMarkings.size() - 1);
            // With 5..14 step 2 the fifth tick lands at 840 with label 13, so it is moved to 940
            // and relabelled 14.
            if (gaugeMarking.getMarkingPosition() < getWidthExcludingInternalPadding()) {
                gaugeMarking.setMarkingPosition(getWidthExcludingInternalPadding());
                gaugeMarking.setLabel(String.valueOf(Math.round(mEnd)));
            }
            if (showPlus)
                gaugeMarking.setLabel(gaugeMarking.getLabel() + " +");
        }


        return gaugeMarkings;

    }

    /**
     * Only an in-range value triggers invalidate; hiding the marker waits for the next redraw.
     */
    public void setMarkerValue(float plot) {
        if (plot >= mStart && plot <= mEnd) {
            showMarker = true;
            markerPlot = plot;
            invalidate();
        } else {
            showMarker = false;
        }
    }

    /**
     * Applies a fixed sample setup (5..13 step 2, marker 11, border 8) and logs the resulting
     * layout numbers.
     */
    public void setValues1() {
        setGaugeValues(5, 13, 2);
        setMarkerValue(11);
        setBorderLine(8);
        log("mWidth -> " + contentWidth);
        log("Padding -> " + horizontalPadding);
        log("Width Excluding Padding " + getWidthExcludingInternalPadding());
        log("Start Excluding Padding " + getStart());
        log("End Excluding Padding " + getEnd());

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        if (validRange) {
            mPosition = getStart(); //start value is padding
            // Same formula as in getLinearGaugeElements, recomputed here because valueToX and
            // drawBackground read mStep.
            mStep = (int) ((getEnd() - getStart()) / ((mEnd - mStart) / steps));// width of range divided by iterations
            log("Calculated Steps -> " + mStep);

            // Each tick runs down from the top of the bottom strip, and its centered label sits
            // one text size below the tick's end.
            for (GaugeMarking gaugeMarking : gaugeMarkings
            ) {
                //Draw Lines
                canvas.drawLine(gaugeMarking.getMarkingPosition(), getHeight() - mBottomRectHeight,
                        gaugeMarking.getMarkingPosition(), getHeight() - mBottomRectHeight + lineHeight, linePaint);
                //Draw Text
                canvas.drawText(gaugeMarking.getLabel(), gaugeMarking.getMarkingPosition(),
                        getHeight() - mBottomRectHeight + lineHeight + labelTextSize, labelPaint);
            }
            // Adds a shorter tick, 0.67 of lineHeight, halfway between each pair of neighboring
            // ticks.
            for (int index = 1; index < gaugeMarkings.size() && gaugeMarkings.size() > 0; index++) {
                GaugeMarking firstGaugeMarking = gaugeMarkings.get(index);
                GaugeMarking secondGaugeMarking = gaugeMarkings.get(index - 1);

                canvas.drawLine((firstGaugeMarking.getMarkingPosition() + secondGaugeMarking.getMarkingPosition()) / 2,
                        (float) getHeight() - mBottomRectHeight, (firstGaugeMarking.getMarkingPosition() + secondGaugeMarking.getMarkingPosition()) / 2, (float) (getHeight() - mBottomRectHeight) + (float) (lineHeight * 0.67), linePaint);

            }

        }


        // The band lies above the bottom strip, so it does not cover the ticks; the marker is
        // drawn last so it sits on the band.
        drawBackground(canvas);
        if (showMarker)
            drawMarker(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        log("onLayout LRTP -> " + left + "," + right + "," + top + "," + bottom);
    }


    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthPadding;
        int heightPadding;

        widthPadding = getPaddingLeft() + getPaddingRight();
        heightPadding = getPaddingTop() + getPaddingBottom();

        // This is a temporary value; setMeasuredDimension adds the padding back, so the measured
        // size is unchanged, and onSizeChanged overwrites it.
        contentWidth = getMeasuredWidth() - widthPadding;
        contentHeight = getMeasuredHeight() - heightPadding;

        setMeasuredDimension(contentWidth + widthPadding, contentHeight + heightPadding);

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        log("onSizeChanged -> " + w + "," + h + "               ->               " + oldw + "," + oldh);
        // Stores the full width including View padding; getStart and getEnd inset only by
        // horizontalPadding.
        this.contentWidth = w;
        this.contentHeight = h;
        updateBottomPadding(contentHeight);

        // Rebuilds the ticks now that the width is known; any built in the constructor used a
        // width of 0.
        if (validRange) {
            gaugeMarkings.clear();
            gaugeMarkings.addAll(getLinearGaugeElements());
        }
    }


    public final void updateBottomPadding(int height) {
        // For example, height 400 gives bottomPadding 20, and with lineHeight 60 and labelTextSize
        // 72 the strip is 152, leaving 248 px for the band.
        bottomPadding = (int) (height * 0.05);
        mBottomRectHeight = (int) (lineHeight + bottomPadding + labelTextSize);
    }

    public final void log(String message) {
        // Logs at error level with the tag prefix joined directly to the message, with no
        // separator.
        AppLogger.error("LinearGauge" + message);
    }

    /**
     * Linear map from value to pixel: with mStart 5, mStep 220, steps 2 and padding 60, the value
     * 11 gives 60 + 6 * 110 = 720, matching the tick labelled 11.
     */
    public final int valueToX(float value) {
        return (int) (horizontalPadding + (((double) (value - mStart) * mStep
                / steps)));

    }

    /**
     * Dimensions, values and colors must be read while typedAttributes is live; the paints and
     * rects need only the fields, so they come after the recycle.
     */
    public final void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            typedAttributes = getContext().getTheme().obtainStyledAttributes(
                    attrs, R.styleable.gauge, 0, 0);
        }
        initDimensions();
        readValues();
        initColors();
        if (typedAttributes != null) {
            typedAttributes.recycle();
            typedAttributes = null;
        }
        initPaints();
        initRects();
        if (validRange) {
            gaugeMarkings.clear();
            gaugeMarkings.addAll(getLinearGaugeElements());
        }
    }

    /**
     * Converts a size in sp to pixels.
     */
    public int convertSpToPixel(float textSize) {
        // The pixel result is truncated to an int.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                textSize, getResources().getDisplayMetrics());
    }

    public final Float dpToPixel(float size) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, size, getResources().getDisplayMetrics());
    }

    public final void initDimensions() {
        // Defaults are 24sp text, a 1dp line width, a 20dp tick length and a 24dp inset. Attribute
        // values are truncated to int, while the lineWidth and lineHeight defaults keep their
        // fraction.
        labelTextSize = typedAttributes == null ? convertSpToPixel(24) : (int) typedAttributes.getDimension(R.styleable.gauge_labelTextSize, convertSpToPixel(24));
        edgeDescriptionTextSize = typedAttributes == null ? convertSpToPixel(24) : (int) typedAttributes.getDimension(R.styleable.gauge_edgeDescriptionTextSize, convertSpToPixel(24));
        lineWidth = typedAttributes == null ? dpToPixel(1) : (int) typedAttributes.getDimension(R.styleable.gauge_lineWidth, dpToPixel(1));
        lineHeight = typedAttributes == null ? dpToPixel(20) : (int) typedAttributes.getDimension(R.styleable.gauge_lineHeighth, dpToPixel(20));
        log("Line Height -> " + lineHeight);
        log("Line Width -> " + lineWidth);
        // The default is rounded, but an attribute value is truncated.
        horizontalPadding = typedAttributes == null ? Math.round(dpToPixel(24)) : (int) typedAttributes.getDimension(R.styleable.gauge_gaugeHorizontalPadding, dpToPixel(24));
    }

    public final void initColors() {
        // Each color falls back to its color resource when the attribute is absent.
        startColor = typedAttributes == null ? ContextCompat.getColor(getContext(), R.color.gauge_startColor) : typedAttributes.getColor(R.styleable.gauge_startColor, ContextCompat.getColor(getContext(), R.color.gauge_startColor));
        endColor = typedAttributes == null ? ContextCompat.getColor(getContext(), R.color.gauge_endColor) : typedAttributes.getColor(R.styleable.gauge_endColor, ContextCompat.getColor(getContext(), R.color.gauge_endColor));
        lineColor = typedAttributes == null ? ContextCompat.getColor(getContext(), R.color.line_color) : typedAttributes.getColor(R.styleable.gauge_lineColor, ContextCompat.getColor(getContext(), R.color.line_color));
        labelColor = typedAttributes == null ? ContextCompat.getColor(getContext(), R.color.label_color) : typedAttributes.getColor(R.styleable.gauge_labelColor, ContextCompat.getColor(getContext(), R.color.label_color));
        markerColor = typedAttributes == null ? ContextCompat.getColor(getContext(), R.color.marker_color) : typedAttributes.getColor(R.styleable.gauge_markerColor, ContextCompat.getColor(getContext(), R.color.marker_color));
        edgeDescriptionColor = typedAttributes == null ? ContextCompat.getColor(getContext(), R.color.description_color) : typedAttributes.getColor(R.styleable.gauge_edgeDescriptionColor, ContextCompat.getColor(getContext(), R.color.description_color));
    }

    public final void initPaints() {
        linePaint = new Paint();
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setColor(lineColor);

        labelPaint = new Paint();
        labelPaint.setColor(labelColor);
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setTextAlign(Paint.Align.CENTER);

        markerPaint = new Paint();
        markerPaint.setColor(markerColor);
        markerPaint.setStyle(Paint.Style.FILL);

        Paint descriptionPaint = new Paint();
        descriptionPaint.setColor(edgeDescriptionColor);
        descriptionPaint.setTextSize(edgeDescriptionTextSize);
        descriptionPaint.setTextAlign(Paint.Align.CENTER);

        startPaint = new Paint();
        startPaint.setColor(startColor);
        endPaint = new Paint();
        endPaint.setColor(endColor);
        // Has no color of its own; drawBackground gives it a gradient shader on every draw.
        borderPaint = new Paint();

    }

    public final void initRects() {
        // getHeight() is 0 at construction, so these are placeholders; drawBackground calls set on
        // them, so they must exist before the first draw.
        borderRect = new RectF(borderX - mStep, 0, borderX + mStep,
                (float) getHeight() - mBottomRectHeight);
        startRect = new RectF(0, 0, borderX, (float) getHeight() - mBottomRectHeight);
        endRect = new RectF(borderX, 0, getWidth(), getHeight() - mBottomRectHeight);
    }

    public final void readValues() {


        // Defaults are 5 to 13 with step 2.
        mStart = typedAttributes != null ? typedAttributes.getInt(R.styleable.gauge_start,
                5) : 5; //Default Start
        mEnd = typedAttributes != null ? typedAttributes.getInt(
                R.styleable.gauge_end, 13) : 13;//Default End

        steps = typedAttributes != null ? typedAttributes.getInt(
                R.styleable.gauge_step, 2) : 2;//Default Steps

        // Unlike setGaugeValues, this path checks the range.
        validRange = mStart < mEnd;

        // The border is shown only when the attribute is present, but borderLine still defaults to
        // the midpoint (9 for 5..13), which sets the color split.
        showBorder = typedAttributes != null && typedAttributes.hasValue(R.styleable.gauge_borderLine);

        borderLine = typedAttributes != null ? typedAttributes.getFloat(
                R.styleable.gauge_borderLine, (mStart + mEnd) / 2) : (mStart + mEnd) / 2;//Default Mid point of Start and end


        showPlus = (typedAttributes != null && typedAttributes.getBoolean(R.styleable.gauge_plusNeeded, false));

        // The marker is shown only when its attribute is present.
        showMarker = typedAttributes != null && typedAttributes.hasValue(R.styleable.gauge_markerPlotValue);

        markerPlot = typedAttributes != null
                ? typedAttributes.getFloat(R.styleable.gauge_markerPlotValue,
                getStart()) : getStart();
    }

    /**
     * Returns the same value as getWidthExcludingInternalPadding.
     */
    private int getEnd() {
        return contentWidth - horizontalPadding;
    }

    private int getStart() {
        return horizontalPadding;
    }

    private int getWidthExcludingInternalPadding() {
        return contentWidth - horizontalPadding;
    }

    public final void drawBackground(Canvas canvas) {

        // With the example above, borderLine 8 gives x = 390; start color fills left of it and end
        // color fills right of it, above the bottom strip.
        borderX = valueToX(borderLine);
        startRect.set(0, 0, borderX, (float) getHeight()
                - mBottomRectHeight);
        endRect.set(borderX, 0, getWidth(),
                (float) getHeight() - mBottomRectHeight);
        borderRect.set(borderX - mStep, 0, borderX + mStep,
                (float) getHeight() - mBottomRectHeight);
        // The gradient runs over 2 * mStep centered on the border (170 to 610 in the example) and
        // clamps outside it.
        borderPaint.setShader(new LinearGradient(borderX - mStep, 0, borderX
                + mStep, 0, startColor, endColor,
                Shader.TileMode.CLAMP));
        canvas.drawRect(startRect, startPaint);
        canvas.drawRect(endRect, endPaint);
        if (showBorder)
            canvas.drawRect(borderRect, borderPaint);

    }

    public final void drawMarker(Canvas canvas) {
        //Draw Marker at the end when the value reaches it and a plus is shown
        if (markerPlot >= mEnd && showPlus) {

            canvas.drawPath(getTrianglePath(getEnd(), 0, (int) ((getHeight() - mBottomRectHeight) * 0.5)), markerPaint);
        }

        // Cases: below mEnd, one triangle at the value; at or above mEnd with showPlus, a second
        // one at the value as well (at exactly mEnd both fall on getEnd()); at or above mEnd
        // without showPlus, none.
        if (!(markerPlot >= mEnd) || showPlus) {

            log("Marker Value Plotting -> " + valueToX(markerPlot));
            canvas.drawPath(getTrianglePath(valueToX(markerPlot), 0, (int) ((getHeight() - mBottomRectHeight) * 0.5)), markerPaint);
        }

    }

    /**
     * Builds a downward-pointing triangle: the top edge spans x ± square / 2 at y and the apex is
     * at (x, y + square); in the example, a square of 124 gives a half-width of 62.
     */
    public Path getTrianglePath(int x, int y, int square) {
        int h = square / 2;
        Path path = new Path();
        path.moveTo(x, y);
        path.lineTo(x + h, y);
        path.lineTo(x, y + square);
        path.lineTo(x - h, y);
        path.close();
        return path;
    }
}
