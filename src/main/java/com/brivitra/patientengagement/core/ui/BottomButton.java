/*
 * A custom View that draws a branded bottom action button. The button animates between a wide pill
 * with an icon and label and a round icon-only shape as an attached list, recycler or nested
 * scroll view scrolls. Scroll callbacks reach notifyScroll, which calls shrinkButton or
 * expandButton. These start an ObjectAnimator on the "animation" property, whose reflective setter
 * feeds setProgress. setProgress then reruns updateLayout to recompute bounds, corner radius and
 * fitted text. animationProgress (0 collapsed, 1 expanded) is state shared by layout, onDraw,
 * touch handling and the outline provider.
 */
package com.brivitra.patientengagement.core.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.AccessibilityUtil;
import com.brivitra.patientengagement.core.utilities.DrawableUtil;

import java.util.concurrent.TimeUnit;

public class BottomButton extends View {

    /**
     * POSITIVE fills the shape with backgroundPaint, while SECONDARY_NEGATIVE paints white and
     * draws a stroked rounded rectangle; setStyle picks the theme colors for each.
     */
    public enum BottomButtonStyle {
        POSITIVE,
        SECONDARY_NEGATIVE,
    }

    /**
     * Adapts AbsListView scrolling, which only reports item indexes, to the pixel-based
     * notifyScroll by estimating a position.
     */
    public class ListScrollListener implements AbsListView.OnScrollListener {
        /**
         * Previous estimated position, kept so each onScroll can pass the change since the last
         * callback as the direction.
         */
        public int lastOffset;

        /**
         * Approximate number of pixels in each item in the list. The scroll position is estimated as the first
         * visible item times this value.
         */
        public int scrollFactor;

        public ListScrollListener(int scrollFactor) {
            this.scrollFactor = scrollFactor;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // unused
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Example: scrollFactor 100 and first visible item 3 give 300; with lastOffset 200,
            // notifyScroll gets direction 100 and offset 300. Callbacks within the same first item
            // give direction 0, which never shrinks.
            int scrollPosition = firstVisibleItem * scrollFactor;
            notifyScroll(scrollPosition - lastOffset, scrollPosition);
            lastOffset = scrollPosition;
        }
    }

    private static final int ANIMATION_DURATION_IN_MS = 300;
    private static final int ANIMATION_DELAY_IN_MS = 50;
    /**
     * Must match the private setAnimation(float) setter, which ObjectAnimator finds by this name.
     */
    private static final String ANIMATION_PROPERTY_NAME = "animation";

    /**
     * Reads textSize, textStyle and textColor in that order, so indexes 0, 1 and 2 below follow
     * the array. updateLayout later overwrites the size with its fitted value, so only typeface
     * and color last.
     */
    public static TextPaint createTextPaint(Context context, int styleID) {
        final TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        // Manually parse the text attributes of the given style. Default attributes are zero or black in case they
        // are undefined in the style.
        TypedArray a = context.obtainStyledAttributes(styleID, new int[] {android.R.attr.textSize, android.R.attr.textStyle, android
            .R.attr.textColor});
        textPaint.setTextSize(a.getDimensionPixelSize(0, 0));
        int style = a.getInt(1, Typeface.NORMAL);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, style));
        int defaultColor = Color.BLACK;
        textPaint.setColor(a.getColor(2, defaultColor));
        a.recycle();
        return textPaint;
    }

    /**
     * When true the button is anchored to the left edge and the icon sits after the text;
     * otherwise it is anchored right with the icon first.
     */
    public boolean rightToLeft;
    public float cornerRadius;
    public int pressedColor;
    public int activeColor;
    public int disabledColor;
    public String text;
    /**
     * Text as actually drawn, ellipsized by updateLayout when even the smallest size is too wide.
     */
    public String displayText;
    /**
     * The visible button rectangle, inset by margin inside the view; also used for the outline,
     * clipping and touch hit tests.
     */
    public RectF bounds;
    public Drawable icon;
    public Rect textBounds;
    public float textWidth;
    public float textCenterY;
    public float textBaselineY;
    /**
     * Computed in onDraw each frame; imageTop is computed in updateLayout.
     */
    public int imageLeft;
    public int imageTop;

    public int margin;

    /**
     * Just like margin but only half in width
     */
    public int halfMargin;

    /**
     * Button height plus a margin above and below; onMeasure offers it for both width and height.
     */
    public int preferredHeight;

    public int baseCornerRadius;
    public int imageSize;
    public boolean showSpinner;
    /**
     * Start angle of the spinner arc, advanced on each spinner frame.
     */
    public float arcAngle;

    /**
     * 0 is collapsed and 1 is expanded; it interpolates width, corner radius and text alpha.
     */
    public float animationProgress;
    public ObjectAnimator objectAnimator;
    /**
     * Consumes the scroll event.
     * @param direction Act on this direction only
     * @param lastOffset Consume along this offset only
     */
    public final void notifyScroll(int direction, int lastOffset) {
        // Offset 0 (scrolled to the top) always expands. Otherwise the button only shrinks on
        // positive direction past the threshold, so scrolling up mid-content never expands it.
        if (lastOffset == 0) {
            expandButton();
        } else {
            if (direction > 0 && (lastOffset >
                getResources().getDimensionPixelSize(R.dimen.wp_general_bottom_button_offset_threshold)))
            {
                shrinkButton();
            }
        }
    }

    public BottomButtonStyle style;
    public Paint backgroundPaint;

    /**
     * Optional paint available to add stroke to edges of context.
     */
    public Paint strokePaint;
    public Paint arcPaint;
    /**
     * Target state of the latest shrink or expand request rather than the current progress; it
     * keeps repeated scroll events from restarting the same animation.
     */
    public boolean expanded;

    public TextPaint textPaint;

    /**
     * Kept so setScrollView can detach the previous listener before attaching a new one.
     */
    public ViewTreeObserver.OnScrollChangedListener scrollChangedListener;

    public BottomButton(Context context) {
        this(context, null);
    }

    public BottomButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    /**
     * Order matters here: the paints must exist before setStyle and setText run, and setDrawable
     * may later zero imageSize and halfMargin.
     */
    public final void initialize(Context context, AttributeSet attrs) {
        rightToLeft = context.getResources().getBoolean(R.bool.wp_is_right_to_left);
        margin = context.getResources().getDimensionPixelOffset(R.dimen.wp_general_margin);
        baseCornerRadius = context.getResources().getDimensionPixelOffset(R.dimen.wp_general_button_corner_radius);
        preferredHeight = context.getResources().getDimensionPixelOffset(R.dimen.wp_general_bottom_button_height) + (margin * 2);
        halfMargin = context.getResources().getDimensionPixelOffset(R.dimen.wp_general_margin_half);
        imageSize = (int)getResources().getDimension(R.dimen.wp_general_bottom_button_image_size);


        bounds = new RectF();
        textBounds = new Rect();

        IPETheme theme = SessionManager.getThemeForCurrentOrganization();

        // Without a theme the colors stay 0, which is fully transparent.
        if (theme != null) {
            activeColor = theme.getBrandedColor(context, IPETheme.BrandedColor.POSITIVE_BUTTON_COLOR);
            pressedColor  = activeColor;
            disabledColor = ContextCompat.getColor(context, R.color.wp_DisabledButtonColor);
        }

        backgroundPaint = new Paint();
        backgroundPaint.setColor(activeColor);
        backgroundPaint.setAntiAlias(true);

        strokePaint = new Paint();
        strokePaint.setColor(activeColor);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(DrawableUtil.convertDPtoPX(getContext(), 20f));


        textPaint = createTextPaint(getContext(), R.style.WP_Text_Button_Big);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeJoin(Paint.Join.ROUND);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(10f);
        arcPaint.setPathEffect(new CornerPathEffect(50));

        if (theme != null) {
            int color = theme.getBrandedColor(getContext(),
                    IPETheme.BrandedColor.POSITIVE_BUTTON_TEXT_COLOR);
            arcPaint.setColor(color);
        }

        setStyle(BottomButtonStyle.POSITIVE);

        // The outline follows bounds and cornerRadius, so clipping and the elevation shadow track
        // the animated shape. setProgress calls invalidateOutline to refresh it.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect((int)getBounds(BottomButton.this).left, (int)getBounds(BottomButton.this).top,
                    (int)getBounds(BottomButton.this).right, (int)getBounds(BottomButton.this).bottom,
                    getCornerRadius(BottomButton.this));
            }
        });
        setClipToOutline(true);
        float elevation = getContext().getResources().getDimensionPixelSize(R.dimen.cardview_default_elevation);
        setElevation(elevation);

        if (attrs != null) {

            // Reads android:src straight from the attribute set; 0 when absent, which setDrawable
            // treats as no icon.
            int srcId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0);

            CharSequence local_text = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text}).getText(0);
            if (local_text != null) {
                setText(local_text.toString());
            }
            setDrawable(srcId);
        }
        // Starting expanded at progress 1 without invalidating lets the first shrinkButton pass
        // its guard.
        expanded = true; // Ensure first call to shrink button works 100%
        setProgress(1, false);
    }

    public static RectF getBounds(BottomButton propertyObject) {
        return propertyObject.bounds;
    }

    public static float getCornerRadius(BottomButton propertyObject) {
        return propertyObject.cornerRadius;
    }

    public static void notifyScroll(BottomButton bottomButton, int direction, int lastOffset) {
        bottomButton.notifyScroll(direction, lastOffset);
    }

    /**
     * text must be non-null because its length is read. These measurements are provisional, since
     * updateLayout remeasures at the fitted size.
     */
    public void setText(String text) {

        Rect textRect = new Rect();
        this.setContentDescription(text);
        this.text = text;
        textPaint.getTextBounds(text, 0, text.length(), textRect);
        textWidth = textRect.width();
        textCenterY = textRect.exactCenterY();
        updateTextBaseline();
        updateLayout();
        invalidate();
    }

    public void setText(int id) {
        setText(getContext().getString(id));
    }

    @Keep
    @SuppressWarnings("unused")
    private void setAnimation(float progress) {
        setProgress(progress, true);
    }

    /**
     * Text alpha follows progress, e.g. 0.5 gives 127, so the label fades out as the button
     * collapses.
     */
    public final void setProgress(float progress, boolean postInvalidate) {
        animationProgress = progress;
        textPaint.setAlpha((int)(progress * 255));
        updateLayout();
        if (postInvalidate) {
            invalidate();
            invalidateOutline();
        }
    }

    /**
     * Cancelling a running animator ensures only one drives progress. Starting from the current
     * progress lets a reversal mid-animation continue from where it is.
     */
    public final void animateProgress(float from, float to) {
        if (from == to) {
            return;
        }
        if (objectAnimator != null && objectAnimator.isRunning()) {
            objectAnimator.cancel();
        }
        objectAnimator = ObjectAnimator.ofFloat(BottomButton.this, ANIMATION_PROPERTY_NAME, from, to);
        objectAnimator.setDuration(ANIMATION_DURATION_IN_MS);
        objectAnimator.setStartDelay(ANIMATION_DELAY_IN_MS);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.start();
    }

    /**
     * Example: a 400x100 view with margin 16 gives minWidth 68 and expanded_width 368. Progress
     * 0.5 gives width 218, so without right-to-left, right is 384 and left is 166. At progress 0
     * the button is a 68x68 square with radius 34, a circle.
     */
    public final void updateLayout() {
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();

        int minWidth = height - (margin * 2);
        int expanded_width = width - (margin * 2);
        int effectiveWidth = (int)(minWidth + (animationProgress * (expanded_width - minWidth)));

        float left;
        float right;
        if (rightToLeft) {
            left = margin;
            right = effectiveWidth + margin;
        } else {
            right = width - margin;
            left = width - (margin + effectiveWidth);
        }

        float top = margin;
        float bottom = height - margin;

        bounds.set(left, top, right, bottom);

        int miniRadius = minWidth / 2;
        // With miniRadius 34 and baseCornerRadius 8, progress 0.5 gives 34 + 0.5 * (8 - 34) = 21.
        cornerRadius = miniRadius + (animationProgress * (baseCornerRadius - miniRadius));

        // Adjust default font size to fit inside button
        float maxTextWidth = bounds.width() - imageSize - halfMargin - (margin * 2);
        float textSize = 16;
        boolean textFits = false;
        // A missing label becomes empty so measuring and drawing still work before setText is
        // called.
        if (text == null) {
            text = "";
        }
        displayText = text;

        // Sizes are measured before the decrement, so 16sp down to 8sp are tried, nine sizes at
        // most, stopping at the first that fits.
        do {
            textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                getResources().getDisplayMetrics()));
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            textWidth = textBounds.width();
            textSize--;

            textFits = textWidth <= maxTextWidth;
        } while (!textFits && textSize >= 8);

        // Clamping textWidth keeps the centering in onDraw within the available space.
        if (textWidth > maxTextWidth) {
            displayText = TextUtils.ellipsize(text, textPaint, maxTextWidth, TextUtils.TruncateAt.END).toString();
            textWidth = maxTextWidth;
        }

        textCenterY = textBounds.exactCenterY();

        // Centers the icon vertically in bounds; imageSize / 2 is integer division.
        imageTop = (int)(bounds.centerY() - (imageSize / 2));

        updateTextBaseline();
    }

    public final void updateTextBaseline() {
        // getTextBounds reports positions relative to the baseline with negative values above it.
        // Example: center 50 and textCenterY -6 give baseline 56, which puts the text's visual
        // middle on the button's center.
        textBaselineY = bounds.centerY() - textCenterY;
    }

    /**
     * Draws one step of the spinning arc in place of the icon and schedules the next frame.
     */
    public final void drawSpinner(Canvas canvas) {
        // Sweeps 240 degrees; with a 30-degree step per frame, the arc completes a turn every 12
        // frames.
        int lengthWithTailInDegrees = 240;
        arcAngle += 30;
        RectF rect = new RectF(imageLeft - 8, imageTop, imageLeft + imageSize - 8, imageTop + imageSize);
        canvas.drawArc(rect, arcAngle, lengthWithTailInDegrees, false, arcPaint);
        try {
            TimeUnit.MILLISECONDS.sleep(50);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Schedules the next onDraw, so the spinner keeps animating while showSpinner stays true.
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The full-view fill becomes the rounded animated shape because the view clips to its
        // outline.
        if (style == BottomButtonStyle.POSITIVE) {
            canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), backgroundPaint);
        } else if (style == BottomButtonStyle.SECONDARY_NEGATIVE){
            canvas.drawColor(Color.WHITE);
            canvas.drawRoundRect(0, 0, getMeasuredWidth(), getMeasuredHeight(),
                baseCornerRadius,
                baseCornerRadius,
                strokePaint);
        }
        // Holds the left x where the text starts, because the paint keeps its default left
        // alignment.
        int textCenter;
        if (rightToLeft) {
            textCenter = (int)(bounds.left + ((bounds.width() - (textWidth + (imageSize + halfMargin) * animationProgress)) / 2));
            imageLeft = (int)(bounds.left + ((bounds.width() - (imageSize + (halfMargin + textWidth) * animationProgress)) / 2));
            imageLeft = (int)(imageLeft + (((textWidth + halfMargin) * animationProgress)));
        } else {
            // Example: left 16, width 368, textWidth 100, imageSize 24, halfMargin 8 and progress
            // 1 center the 132-wide group at 134. Text then starts at 166 and the icon spans 134
            // to 158. At progress 0 only the icon width is centered.
            textCenter = (int)(bounds.left + ((bounds.width() - (textWidth + (imageSize + halfMargin) * animationProgress)) / 2));
            textCenter = (int)(textCenter + (((imageSize + halfMargin) * animationProgress)));
            imageLeft = (int)(bounds.left + (bounds.width() - (imageSize + (halfMargin + textWidth) * animationProgress)) / 2);
        }
        canvas.drawText(displayText, textCenter, textBaselineY, textPaint);

        if (showSpinner) {
            drawSpinner(canvas);
        } else if (icon != null){
            icon.setBounds(imageLeft, imageTop, imageLeft + imageSize, imageTop + imageSize);
            icon.draw(canvas);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both dimensions are resolved against preferredHeight, so an exact parent width wins.
        // updateLayout follows because bounds depend on the measured size.
        setMeasuredDimension(resolveSizeAndState(preferredHeight, widthMeasureSpec, 1), resolveSizeAndState(preferredHeight, heightMeasureSpec, 1));
        updateLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        // Returning false for a press outside bounds gives up the rest of the gesture, so touches
        // on the margin or beside a collapsed button pass to views below.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (bounds.contains(event.getX(), event.getY())) {
                backgroundPaint.setColor(pressedColor);
                invalidate();
            } else {
                return false;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // A click fires only when the finger is released inside bounds, and that result is
            // returned.
            boolean shouldCallOnClick = bounds.contains(event.getX(), event.getY());
            if (shouldCallOnClick) {
                playSoundEffect(SoundEffectConstants.CLICK);
                callOnClick();
            }
            backgroundPaint.setColor(activeColor);
            invalidate();
            return shouldCallOnClick;
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            backgroundPaint.setColor(activeColor);
            invalidate();
        }
        else {
            return false;
        }
        return true;
    }

    /**
     * A nonzero id must name a bitmap drawable, since it is cast. The icon is scaled to imageSize
     * and tinted with the theme's positive text color.
     */
    public void setDrawable(int drawableId) {
        BitmapDrawable img = null;
        if (drawableId != 0) {
            img = (BitmapDrawable)getResources().getDrawable(drawableId);
        }
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if ((img != null) && (theme != null)) {
            Bitmap bitmap = Bitmap.createScaledBitmap(img.getBitmap(), imageSize, imageSize, true);
            icon = new BitmapDrawable(getResources(), bitmap);
            DrawableUtil.colorifyDrawable(icon, theme.getBrandedColor(getContext(),
                    IPETheme.BrandedColor.POSITIVE_BUTTON_TEXT_COLOR));
        } else {
            icon = null;
            // With no icon, or no theme, the layout math reserves no icon space and the text
            // centers alone.
            imageSize = halfMargin = 0;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Only the background color changes; the text color stays as setStyle left it.
        if (enabled) {
            backgroundPaint.setColor(activeColor);
        } else {
            backgroundPaint.setColor(disabledColor);
        }
        invalidate();
    }

    @Deprecated
    public void setListView(ListView listView, int scrollFactor) {
        // With TalkBack on, no scroll listener is attached, so scrolling never collapses the
        // labeled button.
        if (AccessibilityUtil.isTalkBackEnabled(getContext())) {
            return;
        }
        if (listView != null) {
            // Sets the list's single scroll listener, replacing any earlier one.
            listView.setOnScrollListener(new ListScrollListener(scrollFactor));
        }
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        if (AccessibilityUtil.isTalkBackEnabled(getContext())) {
            return;
        }
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // dy serves as direction and the computed offset as position.
                    notifyScroll(dy, recyclerView.computeVerticalScrollOffset());
                }
            });
        }
    }

    public void setScrollView(final NestedScrollView scrollView) {
        if (AccessibilityUtil.isTalkBackEnabled(getContext())) {
            return;
        }
        if (scrollView != null) {
            if (scrollChangedListener != null) {
                scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
            }
            scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    // The scroll view gives no delta here, so scrollY serves as both. Any nonzero
                    // position counts as downward and shrinks past the threshold, and only
                    // returning to 0 expands.
                    notifyScroll(scrollView.getScrollY(), scrollView.getScrollY());
                }
            };
            scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
        }
    }

    public void setStyle(BottomButtonStyle style) {
        this.style = style;
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        // Without a theme only the style changes and the earlier colors stay.
        if (theme != null) {
            switch (style) {
                case POSITIVE:
                    activeColor = theme.getBrandedColor(getContext(),
                            IPETheme.BrandedColor.POSITIVE_BUTTON_COLOR);
                    this.textPaint.setColor(theme.getBrandedColor(getContext(),
                            IPETheme.BrandedColor.POSITIVE_BUTTON_TEXT_COLOR));
                    backgroundPaint.setColor(activeColor);
                    strokePaint.setColor(activeColor);
                    break;

                case SECONDARY_NEGATIVE:
                    // The negative color is used for text, background and stroke alike; in this
                    // style onDraw paints white and only draws the stroke.
                    activeColor = theme.getBrandedColor(getContext(),
                            IPETheme.BrandedColor.NEGATIVE_TEXT_COLOR);
                    this.textPaint.setColor(activeColor);
                    backgroundPaint.setColor(activeColor);
                    strokePaint.setColor(activeColor);
                    break;
            }
        }
        invalidate();
    }

    public void shrinkButton() {
        // BottomButton can only change state, needs to not shrink and shrink again
        if (!expanded) {
            return;
        }
        expanded = false;
        // Animates from the current progress, so a shrink issued mid-expansion reverses smoothly.
        animateProgress(animationProgress, 0);
    }

    public void expandButton() {
        // BottomButton can only change state, needs to not expand and expand again
        if (expanded) {
            return;
        }
        expanded = true;
        // Animates from the current progress back to full width.
        animateProgress(animationProgress, 1);
    }
}
