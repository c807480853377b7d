/*
 * Draws a branded header backdrop: a vertical gradient in the organisation's header colour,
 * clipped to an oval so the lower edge curves, with an optional brand image centre-cropped and
 * blended over it and a tint filled in behind. init reads the session's organisation once to
 * choose the colour and start an asynchronous image load, whose callback stores the bitmap and
 * redraws. Height changes go through animateHeight, either at once or through a ValueAnimator that
 * feeds updateHeight each frame. setGradientAlpha and setGradientLocationCenter adjust the
 * gradient, and onDraw reads all of these shared fields on every pass.
 */
package com.brivitra.patientengagement.homepage.header;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brivitra.patientengagement.core.images.ImageLoadListener;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.OrganizationContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.DrawableUtil;
import com.brivitra.patientengagement.core.utilities.color.ColorUtil;
import com.brivitra.patientengagement.homepage.LayoutUtils;

public class HeaderBackgroundView extends View implements View.OnTouchListener {

    /**
     * These rectangles and the path are refilled on each onDraw rather than created there.
     */
    public RectF ovalBounds;
    public RectF bitmapBounds;
    public Rect bitmapSrcRect;

    /**
     * currentHeight drives the curvature, the gradient scale and the drawn rectangles;
     * collapseHeight only sets the oval's bottom edge, so the two can differ after
     * setCollapseHeight.
     */
    public float currentHeight, collapseHeight;
    public float gradientAlpha = 0;
    /**
     * Stays 0 unless init finds an organisation in the session.
     */
    public int headerColor;
    /**
     * A pixel offset from the top, turned into a 0..1 gradient position by dividing by
     * currentHeight in onDraw.
     */
    public float gradientLocationCenter;

    public Path clipPath;

    public Paint gradientPaint, tintPaint, bitmapPaint;

    public Bitmap brandBitmap;

    public String backgroundName = null;
    public int backgroundIndex = 0;

    public String[] backgroundNames = {
            "Abstract Floral",
            "Appalachian Exploration",
            "Arctic Beauty",
            "Beach Days",
            "Beirut Skyline",
            "Boston Skyline",
            "Bubble Up",
            "Canyon Mood",
            "Celebration",
            "Chalk Stars",
            "Chicago Skyline",
            "Conventional Contours",
            "Cosmos",
            "Cozy Neighborhood",
            "Dallas Skyline",
            "Desert Vista",
            "Detroit Skyline",
            "Dimensional Decor",
            "Enchanted Forest",
            "Everglades Hang Out",
            "Farmscape",
            "Flower Field",
            "Fruit Explosion",
            "Fun Forest",
            "Geo Flower Power",
            "Gradient Black",
            "Gradient White",
            "Handdrawn Floral",
            "Happy Hearts",
            "Helsinki Skyline",
            "Houston Skyline",
            "Just Dots",
            "Los Angeles Skyline",
            "Madison Skyline",
            "Medical Pattern",
            "Minneapolis Skyline",
            "Modern Blocks",
            "My Community",
            "New Orleans Skyline",
            "New York City Skyline",
            "Pediatric Planets",
            "Philadelphia Skyline",
            "Playful Palms",
            "Rockies",
            "Saint Louis Skyline",
            "San Francisco Skyline",
            "Seattle Skyline",
            "Serenity Lake",
            "Staccato Scores",
            "Starburst",
            "Sunflowers",
            "Thick Zig Zag",
            "Triangles",
            "Under The Sea",
            "Upward Paths",
            "Valley Shores",
            "Washington DC Skyline",
            "Watercolor Paper",
    };


    public HeaderBackgroundView(Context context) {
        super(context);
        init();
    }

    public HeaderBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeaderBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * With animate true, the height moves from currentHeight to targetHeight over 150 ms;
     * otherwise both heights jump straight to targetHeight.
     */
    public void animateHeight(int targetHeight, boolean animate) {
        if (animate) {
            // The start value is currentHeight truncated to an int, because ofInt takes ints.
            ValueAnimator valueAnimator = ValueAnimator.ofInt((int) currentHeight, targetHeight);
            valueAnimator.setDuration(150);
            valueAnimator.addUpdateListener(HeaderBackgroundView.this::updateHeight);
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // updateHeight only requests layout, so this final invalidate makes sure the
                    // end height is drawn.
                    invalidate();
                }
            });
            valueAnimator.start();
        } else {
            currentHeight = targetHeight;
            collapseHeight = targetHeight;
            invalidate();
        }
    }

    public final void init() {
        OrganizationContext organizationContext = SessionManager.get().getContext();
        // With no organisation, no brand image is loaded and headerColor stays 0.
        if (organizationContext != null && organizationContext.getOrganization() != null) {
            organizationContext.getOrganization().getBrandHeader(getContext(), new ImageLoadListener() {
                @Override
                public void onImageLoaded(BitmapDrawable bitmapDrawable, ImageSource imageSource) {
                    brandBitmap = bitmapDrawable.getBitmap();
                    invalidate();
                }

                @Override
                public void onImageLoadFailed(ImageSource imageSource) {

                }
            });
            // The branded header colour is lightened by 0.25 and then saturated by 1.75 before
            // use.
            headerColor = ColorUtil.saturate(ColorUtil.lighten(organizationContext.getOrganization().getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_BACKGROUND_COLOR), 0.25f), 1.75f);
        }

        ovalBounds = new RectF();
        bitmapBounds = new RectF();
        bitmapSrcRect = new Rect();

        clipPath = new Path();

        tintPaint = new Paint();
        // DST_OVER draws the tint behind what is already on the canvas, so it only shows through
        // where the gradient and image left transparency.
        tintPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));

        bitmapPaint = new Paint();
        // MULTIPLY combines the filtered image with the gradient already drawn beneath it instead
        // of painting over it.
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        // Draws the image as white, with its alpha scaled to 60% plus a fixed offset
        bitmapPaint.setColorFilter(new ColorMatrixColorFilter(new float[]{
                0, 0, 0, 0, 255,
                0, 0, 0, 0, 255,
                0, 0, 0, 0, 255,
                0, 0, 0, 0.6f, 51,
        }));

        // The listener always returns false, so touches are never consumed here.
        setOnTouchListener(this);

        currentHeight = LayoutUtils.getHeaderHeight(getContext());
        collapseHeight = currentHeight;

        // Gradient centre starts 52 dp below the top, converted to pixels for this screen.
        gradientLocationCenter = DrawableUtil.convertDPtoPX(getContext(), 52);

        gradientPaint = new Paint();
        gradientPaint.setDither(true);
    }

    /**
     * Called for each animation frame; both heights follow the animated value, so the oval bottom
     * moves with the height.
     */
    public final void updateHeight(ValueAnimator valueAnimator) {
        int updatedHeight = (int) valueAnimator.getAnimatedValue();

        currentHeight = updatedHeight;
        collapseHeight = updatedHeight;

        requestLayout();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float overhang = LayoutUtils.getHeaderOverhang(getContext());

        // The oval reaches up by half the height, e.g. 400 px gives a top of -200 and a bottom at
        // collapseHeight 400, so only its curved lower half lies inside the view.
        float curvatureDepth = currentHeight / 2;

        // Widening the oval by the overhang on both sides flattens the curve across the visible
        // width.
        ovalBounds.left = -overhang;
        ovalBounds.top = -curvatureDepth;
        ovalBounds.right = getWidth() + overhang;
        ovalBounds.bottom = collapseHeight;

        clipPath.reset();
        clipPath.addOval(ovalBounds, Path.Direction.CW);
        clipPath.close();
        // Everything drawn after this is limited to the oval.
        canvas.clipPath(clipPath);

        int[] gradientColors = new int[4];
        // The top two stops are lightened by up to 0.9 as gradientAlpha goes from 0 to 1; the
        // bottom two keep headerColor, so the shift sits around the centre.
        gradientColors[0] = ColorUtil.lighten(headerColor, gradientAlpha * 0.9f);
        gradientColors[1] = ColorUtil.lighten(headerColor, gradientAlpha * 0.9f);
        gradientColors[2] = headerColor;
        gradientColors[3] = headerColor;

        // For example 104 px over a 400 px height gives 0.26, so the blend runs between stops 0.11
        // and 0.41.
        float gradientLocationCenter = this.gradientLocationCenter / currentHeight;

        float[] gradientLocations = new float[4];
        gradientLocations[0] = 0;
        gradientLocations[1] = gradientLocationCenter - 0.15f;
        gradientLocations[2] = gradientLocationCenter + 0.15f;
        gradientLocations[3] = 1;

        // Stops span the full view height, while the fill below stops at currentHeight.
        LinearGradient gradient = new LinearGradient(0, 0, 0, getHeight(), gradientColors, gradientLocations, Shader.TileMode.CLAMP);

        gradientPaint.setShader(gradient);
        canvas.drawRect(0, 0, getWidth(), currentHeight, gradientPaint);

        if (brandBitmap != null) {
            // The image is fitted to the filled area with a centre crop, so it covers it without
            // stretching.
            bitmapBounds.set(0, 0, getWidth(), currentHeight);

            float bitmapAspectRatio = (float) brandBitmap.getWidth() / brandBitmap.getHeight();
            float rectAspectRatio = bitmapBounds.width() / bitmapBounds.height();

            // When the area is wider than the image, the full width is kept and rows are trimmed;
            // e.g. a 1000x500 bitmap (ratio 2) in a 1080x400 area (ratio 2.7) keeps 370 rows, from
            // 65 to 435.
            if (rectAspectRatio > bitmapAspectRatio) {
                bitmapSrcRect.left = 0;
                bitmapSrcRect.right = brandBitmap.getWidth();

                int subRectHeight = (int) (brandBitmap.getHeight() * (bitmapAspectRatio / rectAspectRatio));
                int halfDiff = (brandBitmap.getHeight() - subRectHeight) / 2;

                bitmapSrcRect.top = halfDiff;
                bitmapSrcRect.bottom = brandBitmap.getHeight() - halfDiff;
            } else {
                // Otherwise columns are trimmed; e.g. a 1500x500 bitmap (ratio 3) in a 2.7 area
                // keeps 1350 columns, from 75 to 1425.
                int subRectWidth =  (int) (brandBitmap.getWidth() * (rectAspectRatio / bitmapAspectRatio));
                int halfDiff = (brandBitmap.getWidth() - subRectWidth) / 2;

                bitmapSrcRect.left = halfDiff;
                bitmapSrcRect.right = brandBitmap.getWidth() - halfDiff;

                bitmapSrcRect.top = 0;
                bitmapSrcRect.bottom = brandBitmap.getHeight();
            }

            bitmapPaint.setColor(Color.WHITE);
            canvas.drawBitmap(brandBitmap, bitmapSrcRect, bitmapBounds, bitmapPaint);

        } else {
            // With no bitmap, the same filtered MULTIPLY paint is run over the whole view, so the
            // gradient is blended as in the image case.
            bitmapPaint.setColor(Color.TRANSPARENT);
            canvas.drawRect(0, 0, getWidth(), getHeight(), bitmapPaint);
        }

        // The lighten amount falls from 1 at gradientAlpha 0 to 0.9 at gradientAlpha 1.
        tintPaint.setColor(ColorUtil.lighten(headerColor, 1 - gradientAlpha * 0.1f));

        canvas.drawRect(0, 0, getWidth(), getHeight(), tintPaint);
    }

    /**
     * This does not redraw; the new value takes effect the next time onDraw runs.
     */
    public void setCollapseHeight(int collapseHeight) {
        this.collapseHeight = collapseHeight;
    }

    public void setGradientAlpha(float gradientAlpha) {
        // Clamped to 0..1, so e.g. 1.4 becomes 1 and -0.2 becomes 0, before the view redraws.
        this.gradientAlpha = Math.max(0, Math.min(1, gradientAlpha));
        invalidate();
    }

    /**
     * Takes pixels from the top, not a fraction; onDraw scales it by currentHeight.
     */
    public void setGradientLocationCenter(float gradientLocationCenter) {
        this.gradientLocationCenter = gradientLocationCenter;
        invalidate();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets the touch go on to other handlers.
        return false;
    }
}
