/*
 * Draws a horizontal bar split into equal cells, one per item reported by a DataProvider, and
 * colours each cell as positive, negative or default. rebuildSegments sorts the item indices into
 * three lists by type. buildRects then merges each run of consecutive positive or negative indices
 * into one rounded rectangle, sized from the current width. onSizeChanged sets the corner radius
 * to half the height and rebuilds those rectangles, and onDraw paints a full-width background with
 * the run rectangles over it. The whole view is clipped to a rounded outline that uses the same
 * radius.
 */
package com.brivitra.patientengagement.education.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.brivitra.patientengagement.education.R;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Custom View that draws a caterpillar-style progress bar made of positive, negative and default segments.
 */
public class CaterpillarView extends View
{
    /**
     * Half the measured height, set in onSizeChanged. It stays zero until the first size change,
     * so buildRects skips rectangle layout before then.
     */
    public float cornerRadius;
    public Paint positivePaint;
    public Paint negativePaint;
    public Paint defaultPaint;
    public ArrayList<Integer> defaultIndices = new ArrayList<>();
    public ArrayList<Integer> positiveIndices = new ArrayList<>();
    public ArrayList<Integer> negativeIndices = new ArrayList<>();
    /**
     * Holds one rectangle per run of consecutive positive indices. buildRects reuses the entries
     * and trims the list to the run count instead of recreating it on each rebuild.
     */
    public ArrayList<RectF> positiveRects = new ArrayList<>();
    public ArrayList<RectF> negativeRects = new ArrayList<>();
    public DataProvider dataProvider = null;
    /**
     * Total cell count reported by the provider; it is zero when no provider is set.
     */
    public int itemCount = 0;

    public enum CellType {
        POSITIVE, NEGATIVE, DEFAULT
    }

    public interface DataProvider {
        int getCount();
        CellType getTypeAt(int index);
    }

    public CaterpillarView(final Context context) {
        super(context);
        initAttributes(context, null);
    }

    public CaterpillarView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public CaterpillarView(final Context context, final AttributeSet attrs,
                           final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Grows the list with blank rectangles when needed so the index is valid, which lets
     * buildRects reuse existing RectF objects.
     */
    public final RectF getRectAt(ArrayList<RectF> rectArray, int index) {
        if(index >= rectArray.size()) {
            resizeRectList(rectArray, index + 1);
        }
        return rectArray.get(index);
    }

    /**
     * Refreshes cache of segment types (positive, negative, default) and segment layout
     */
    public final void rebuildSegments() {
        // With a null provider the count and lists stay empty, and onDraw treats that as all
        // positive and paints a full positive bar.
        itemCount = 0;

        defaultIndices.clear();
        positiveIndices.clear();
        negativeIndices.clear();

        if (dataProvider == null) { invalidate(); return; }
        itemCount = dataProvider.getCount();
        for(int i = 0; i < itemCount; ++i) {
            // Indices are appended in ascending order, and buildRects relies on that order to
            // detect consecutive runs.
            switch (dataProvider.getTypeAt(i)) {
                case POSITIVE:
                    positiveIndices.add(i);
                    break;
                case NEGATIVE:
                    negativeIndices.add(i);
                    break;
                case DEFAULT:
                    defaultIndices.add(i);
                    break;
            }
        }

        // Default cells get no rectangles because onDraw paints them as the full-width background.
        buildRects(positiveIndices, positiveRects);
        buildRects(negativeIndices, negativeRects);

        invalidate();
    }

    public final void initAttributes(final Context context, final AttributeSet attrs) {
        // Retrieve the attribute set for the custom CaterpillarView and obtain a
        // TypedArray reference
        final TypedArray styledAttributes =
                context.getTheme().obtainStyledAttributes(
                        attrs, R.styleable.CaterpillarView, 0, 0);

        // Create an AntiAlias-ed Paint object
        positivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The three paints must exist before the colour setters below run, because each setter
        // writes to its paint.
        negativePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        defaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        try {
            setPositiveColor(styledAttributes.getColor(R.styleable.CaterpillarView_positive_color, Color.rgb(0, 255, 0)));

            setNegativeColor(styledAttributes.getColor(R.styleable.CaterpillarView_negative_color, Color.rgb(127, 0, 127)));

            setDefaultColor(styledAttributes.getColor(R.styleable.CaterpillarView_default_color, Color.rgb(217, 217, 217)));
        } finally {
            styledAttributes.recycle();
        }

        // The outline reads cornerRadius when the outline is requested, so after onSizeChanged the
        // clip matches the rounded ends of the rectangles.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), cornerRadius);
            }
        });
        setClipToOutline(true);

        // Sample data is supplied only for the layout editor preview.
        if(isInEditMode()) {
            setSampleDataProvider();
        }
    }

    public final void drawFullBar(Canvas canvas, Paint paint) {
        canvas.drawRect(0f, 0f, getMeasuredWidth(), getMeasuredHeight(), paint);
    }

    public final void drawRects(Canvas canvas, ArrayList<RectF> rects, Paint paint) {
        for (RectF rect : rects) {
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }
    }

    /**
     * Each cell is width / itemCount wide, and a run covers cells start through end inclusive. For
     * example, width 800 with 8 items gives cells of 100, so the run 1..2 spans from left 100 to
     * right 300 over the full height.
     */
    public final void computeRect(RectF rect, float start, float end) {
        final float height = getMeasuredHeight();
        final float cellSize = (float)getMeasuredWidth() / itemCount;
        float left = cellSize * start;
        float right = cellSize * (end + 1);
        rect.set(left, 0, right, height);
    }

    public int getDefaultColor() {
        return defaultPaint.getColor();
    }

    public int getNegativeColor() {
        return negativePaint.getColor();
    }

    public int getPositiveColor() {
        return positivePaint.getColor();
    }

    /**
     * Walks the sorted indices and closes a run whenever the next index is not rangeEnd + 1. For
     * positive indices 1, 2, 5, 7 this gives runs 1..2, 5..5 and 7..7, so three rectangles, and
     * the list is then trimmed to that count. Before the first size change cornerRadius is zero,
     * and the method returns without touching the list.
     */
    public final void buildRects(ArrayList<Integer> indices, ArrayList<RectF> rects) {
        if(indices.size() == 0) {
            rects.clear();
            return;
        }
        if(cornerRadius <= 0) { return; }

        Iterator<Integer> iter = indices.iterator();
        int rangeStart = iter.next();
        int rangeEnd = rangeStart;
        int idx = 0;
        while(iter.hasNext()) {
            final int index = iter.next();
            if(index != rangeEnd + 1) {
                final RectF rect = getRectAt(rects, idx);
                computeRect(rect, rangeStart, rangeEnd);
                ++idx;
                rangeStart = index;
            }
            rangeEnd = index;
        }
        // The last open run is never closed inside the loop, so it is written here.
        final RectF rect = getRectAt(rects, idx);
        computeRect(rect, rangeStart, rangeEnd);
        ++idx;
        resizeRectList(rects, idx);
    }

    /**
     * Pads with new rectangles, or removes them from the end, until the list holds exactly sz
     * entries.
     */
    public final void resizeRectList(ArrayList<RectF> rects, int sz) {
        if(rects.size() < sz) {
            final int missing = sz - rects.size();
            for(int i = 0; i < missing; ++i) {
                rects.add(new RectF());
            }
        } else if(rects.size() > sz) {
            final int extra = rects.size() - sz;
            for(int i = 0; i < extra; ++i) {
                rects.remove(rects.size() - 1);
            }
        }
    }

    public final boolean hasDefaultSegments() {
        return defaultIndices.size() != 0;
    }

    public final boolean allPositive() {
        // Also true when itemCount is zero.
        return itemCount == positiveIndices.size();
    }

    public final boolean allDefault() {
        return itemCount == defaultIndices.size();
    }

    public final void setSampleDataProvider() {
        // Sample data shown in the layout editor preview
        setDataProvider(new DataProvider() {
            @Override
            public int getCount() {
                return 8;
            }

            @Override
            public CellType getTypeAt(int index) {
                switch (index) {
                    case 2:
                    case 1:
                    case 5:
                    case 7:
                        return CellType.POSITIVE;
                    case 4:
                    case 3:
                    case 6:
                        return CellType.NEGATIVE;
                    default:
                        return CellType.DEFAULT;
                }
            }
        });
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // The order of checks matters. allPositive comes first, so a bar with zero items is
        // painted positive. When default cells exist, the background is default and both run sets
        // are layered over it. With only positive and negative cells, the background is positive,
        // so only the negative runs need drawing.
        if (allPositive()) {
            drawFullBar(canvas, positivePaint);
        } else if(allDefault()) {
            drawFullBar(canvas, defaultPaint);
        } else if(hasDefaultSegments()) {
            drawFullBar(canvas, defaultPaint);
            drawRects(canvas, positiveRects, positivePaint);
            drawRects(canvas, negativeRects, negativePaint);
        } else {
            drawFullBar(canvas, positivePaint);
            drawRects(canvas, negativeRects, negativePaint);
        }
    }

    @Override
    public void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);

        // The rectangles depend on the width and the radius on the height, so an unchanged size
        // needs neither rebuilt.
        if (newWidth == oldWidth && newHeight == oldHeight) { return; }

        cornerRadius = getMeasuredHeight() / 2f;
        buildRects(positiveIndices, positiveRects);
        buildRects(negativeIndices, negativeRects);
    }

    /**
     * Rebuilds the segment cache and requests a redraw right away. Rectangles are laid out only
     * once a size and radius are known.
     */
    public void setDataProvider(DataProvider provider) {
        dataProvider = provider;
        rebuildSegments();
    }

    public void setDefaultColor(int color) {
        defaultPaint.setColor(color);
        invalidate();
    }

    public void setNegativeColor(int color) {
        negativePaint.setColor(color);
        invalidate();
    }

    public void setPositiveColor(int color) {
        positivePaint.setColor(color);
        invalidate();
    }
}
