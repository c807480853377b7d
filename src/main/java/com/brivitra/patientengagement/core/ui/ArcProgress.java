/*
 * Draws a custom progress view: a 270-degree arc track open at the bottom, the done part painted
 * over it, the percentage centered and an optional caption. Setters store their value and call
 * invalidate; onSizeChanged fixes the square arc bounds; onDraw paints track, then progress, then
 * text, in that order, so the done part covers the track.
 */
package com.brivitra.patientengagement.core.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.brivitra.patientengagement.core.utilities.DrawableUtil;

/**
 * A progress arc open at the bottom: the done part of its 270 degrees in the finished colour, the
 * rest in the unfinished colour, the percentage in its middle and a caption under it.
 */
public class ArcProgress extends View {
    /**
     * A 270-degree sweep leaves a 90-degree gap at the bottom.
     */
    private static final float ARC_ANGLE = 270f;
    private static final float STROKE_WIDTH_DP = 8f;
    private static final float TEXT_SIZE_DP = 28f;
    private static final float BOTTOM_TEXT_SIZE_DP = 14f;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private int progress;
    private int finishedStrokeColor = Color.DKGRAY;
    private int unfinishedStrokeColor = Color.LTGRAY;
    private String bottomText;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(DrawableUtil.convertDPtoPX(context, STROKE_WIDTH_DP));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLACK);
    }

    /** The percentage done, kept within 0 to 100. */
    public void setProgress(int progress) {
        // Clamped, e.g. 150 becomes 100 and -5 becomes 0, so the done arc never sweeps past the
        // track.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setFinishedStrokeColor(int color) {
        finishedStrokeColor = color;
        invalidate();
    }

    public void setUnfinishedStrokeColor(int color) {
        unfinishedStrokeColor = color;
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setBottomText(String text) {
        bottomText = text;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Inset by half the stroke so the stroke stays inside the view; using the smaller side
        // keeps the arc circular, anchored at the top left.
        float inset = arcPaint.getStrokeWidth() / 2;
        float size = Math.min(w, h);
        arcBounds.set(inset, inset, size - inset, size - inset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Canvas angles run clockwise from three o'clock, so 270 is the top; 270 - 135 = 135
        // starts at the lower left and the sweep ends at 405, the lower right.
        float startAngle = 270f - ARC_ANGLE / 2;
        arcPaint.setColor(unfinishedStrokeColor);
        canvas.drawArc(arcBounds, startAngle, ARC_ANGLE, false, arcPaint);
        arcPaint.setColor(finishedStrokeColor);
        // Example: progress 40 sweeps 270 * 40 / 100 = 108 degrees.
        canvas.drawArc(arcBounds, startAngle, ARC_ANGLE * progress / 100f, false, arcPaint);

        textPaint.setTextSize(DrawableUtil.convertDPtoPX(getContext(), TEXT_SIZE_DP));
        // Lowering the baseline by a third of the text size puts the digits roughly at the
        // vertical center.
        canvas.drawText(progress + "%", arcBounds.centerX(), arcBounds.centerY() + textPaint.getTextSize() / 3, textPaint);
        if (bottomText != null) {
            textPaint.setTextSize(DrawableUtil.convertDPtoPX(getContext(), BOTTOM_TEXT_SIZE_DP));
            // The caption's baseline is the bottom of the arc bounds, inside the gap the arc
            // leaves open.
            canvas.drawText(bottomText, arcBounds.centerX(), arcBounds.bottom, textPaint);
        }
    }
}
