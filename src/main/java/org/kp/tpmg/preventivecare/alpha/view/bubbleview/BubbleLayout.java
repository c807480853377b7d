/*
 * Draws a speech-bubble shape behind a frame layout's children and pads the content so it clears
 * the arrow and the border. The constructor reads the arrow size, position and direction, the
 * corner radius and the colors from XML attributes, with dp-based defaults, then enlarges the
 * padding. Each layout pass sends the view's own bounds to updateBubble, which builds a
 * BubbleDrawable. dispatchDraw paints that drawable before the children, so they sit on top of it.
 */
package org.kp.tpmg.preventivecare.alpha.view.bubbleview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import org.kp.tpmg.preventivecare.alpha.R;

public class BubbleLayout extends FrameLayout {


    /**
     * Shared fallback for the stroke-width attribute, read by each instance as it is built. At -1,
     * updatePadding adds no stroke padding, because it only acts on widths above zero.
     */
    public static float defaultStrokeWidth = -1;
    public ArrowDirection arrowDirection;
    public BubbleDrawable bubbleDrawable;
    public float arrowHeight;
    public float arrowWidth;
    public int bubbleColor;
    public float cornersRadius;
    public float arrowPosition;
    public float strokeWidth;
    public int strokeColor;


    public BubbleLayout(Context context) {
        this(context, null, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray t = getContext().obtainStyledAttributes(attrs,
                R.styleable.BubbleLayout);
        arrowWidth = t.getDimension(R.styleable.BubbleLayout_bl_arrowWidth,
                dpToPx(8, context));
        arrowHeight = t.getDimension(R.styleable.BubbleLayout_bl_arrowHeight,
                dpToPx(8, context));
        cornersRadius = t.getDimension(
                R.styleable.BubbleLayout_bl_cornersRadius, 0);
        arrowPosition = t.getDimension(
                R.styleable.BubbleLayout_bl_arrowPosition, dpToPx(12,
                        context));
        bubbleColor = t.getColor(R.styleable.BubbleLayout_bl_bubbleColor,
                Color.WHITE);
        strokeWidth = t.getDimension(R.styleable.BubbleLayout_bl_strokeWidth,
                defaultStrokeWidth);
        strokeColor = t.getColor(R.styleable.BubbleLayout_bl_strokeColor,
                Color.GRAY);
        // The stored integer becomes a direction through ArrowDirection.fromInt; with no attribute
        // set, the arrow points LEFT.
        arrowDirection = ArrowDirection.fromInt(t.getInt(
                R.styleable.BubbleLayout_bl_arrowDirection, ArrowDirection.LEFT.getValue()));
        // Recycling hands the typed array back, so every attribute has to be read before this
        // line.
        t.recycle();
        // Padding depends on the arrow and stroke fields just read, so it has to run after them.
        updatePadding();

    }

    /**
     * Scales dp by screen density over the 160 dpi baseline; for example, 8 dp at 480 dpi gives 8
     * * 3 = 24 px.
     */
    public static float dpToPx(float dp, Context context) {
        return dp
                * (context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    public final void updateBubble(int left, int right, int top, int bottom) {
        RectF rect;
        final int width = right - left;
        final int height = bottom - top;

        // A reversed rectangle makes the method return without changes, keeping whatever bubble
        // was built before.
        if (right >= left && bottom >= top) {
            rect = new RectF(left, top, right, bottom);
        } else {
            return;
        }


        // Offset of the arrow along the edge it sits on
        float arrowOffset = arrowPosition;

        // Center directions ignore arrowPosition and put the arrow mid-edge: a 200 px wide bubble
        // with a 24 px arrow gives 100 - 12 = 88 for TOP_CENTER. Right-hand directions measure
        // arrowPosition in from the right edge: right 200, position 36 and width 24 give 200 - 36
        // - 12 = 152. Any other direction keeps arrowPosition as given.
        switch (arrowDirection) {
            case TOP_CENTER:
            case BOTTOM_CENTER:
                arrowOffset = (width / 2.0F) - (arrowWidth / 2);
                break;
            case TOP_RIGHT:
            case BOTTOM_RIGHT:
                arrowOffset = right - arrowPosition - (arrowWidth / 2);
                break;
            case LEFT_CENTER:
            case RIGHT_CENTER:
                arrowOffset = (height / 2.0F) - (arrowHeight / 2);
            default:
                break;
        }

        bubbleDrawable = new BubbleDrawable(rect, arrowWidth, cornersRadius,
                arrowHeight, arrowOffset, strokeWidth, strokeColor, bubbleColor,
                arrowDirection);

    }

    /**
     * Starts from the current padding, so each call adds the arrow depth on its side and the
     * stroke width on every side again. Top and bottom directions add arrowHeight; left and right
     * ones add arrowWidth.
     */
    public final void updatePadding() {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        switch (arrowDirection) {
            case TOP:
            case TOP_CENTER:
            case TOP_RIGHT:
                paddingTop += arrowHeight;
                break;
            case RIGHT:
            case RIGHT_CENTER:
                paddingRight += arrowWidth;
                break;
            case BOTTOM:
            case BOTTOM_CENTER:
            case BOTTOM_RIGHT:
                paddingBottom += arrowHeight;
                break;
            case LEFT:
            case LEFT_CENTER:
                paddingLeft += arrowWidth;
                break;
            default:
                break;
        }
        if (strokeWidth > 0) {
            paddingLeft += strokeWidth;
            paddingRight += strokeWidth;
            paddingTop += strokeWidth;
            paddingBottom += strokeWidth;
        }

        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {

        // The drawable stays null until the first layout pass. Painting it before
        // super.dispatchDraw keeps the children above the bubble.
        if (bubbleDrawable != null) {
            bubbleDrawable.draw(canvas);
        }

        super.dispatchDraw(canvas);
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Uses local coordinates, so the bubble fills the view from its own origin wherever it
        // sits in the parent.
        updateBubble(0, getWidth(), 0, getHeight());
    }
}
