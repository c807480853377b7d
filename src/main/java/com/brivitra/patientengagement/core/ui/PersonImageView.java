/*
 * Draws a person's photo inside a rounded clip with a stroke in the person's color along its edge.
 * setPerson stores the border color and asks the Person for a photo. A bitmap returned at once, or
 * one delivered later to the load listener, is kept in bitmap and triggers a redraw. onDraw
 * rebuilds the clip from the current size on every pass, center-crops the bitmap to the view's
 * aspect ratio and draws nothing until a bitmap exists.
 */
package com.brivitra.patientengagement.core.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.brivitra.patientengagement.core.images.ImageLoadListener;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.session.Person;

/**
 * Displays a person's photo clipped to a circle with a colored border.
 */
public class PersonImageView extends View {
    /**
     * Stroke width as a fraction of height. A 100 px square view gets a 7 px stroke; a non-square
     * view of height 100 gets 3.5 px. The stroke is centered on the clip path, so only its inner
     * half is visible.
     */
    public static float strokeRatio = 0.07f;
    public Bitmap bitmap;
    public int borderColor;
    public Paint paint;
    public RectF roundRect;
    public Rect cropRect;
    public Path clipPath;

    public PersonImageView(Context context) {
        super(context);
        initialize();
    }

    public PersonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public PersonImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * Set the provider images
     *
     * @param person provider
     */
    public void setPerson(Person person, int size) {
        // Uses the person's own color for the border.
        setPerson(person, size, person.getColor(getContext()));
    }

    /**
     * Set the provider images
     *
     * @param person      Person
     * @param size        int
     * @param borderColor int
     */
    public void setPerson(final Person person, int size, int borderColor) {
        this.borderColor = borderColor;

        // If getPhoto returns null, onDraw skips drawing until the listener supplies a bitmap. A
        // failed load leaves the current bitmap as it was.
        bitmap = person.getPhoto(getContext(), new ImageLoadListener() {
            @Override
            public void onImageLoaded(BitmapDrawable drawable, ImageSource source) {
                bitmap = drawable.getBitmap();
                invalidate();
            }

            @Override
            public void onImageLoadFailed(ImageSource source) {
            }
        });

        invalidate();
    }

    public final void initialize() {
        roundRect = new RectF();
        clipPath = new Path();
        cropRect = new Rect();
        paint = new Paint();
        // Stroke-only paint; its color is replaced with borderColor before each border is drawn.
        paint.setColor(Color.TRANSPARENT);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        roundRect.left = 0;
        roundRect.right = getWidth();
        roundRect.top = 0;
        roundRect.bottom = getHeight();

        clipPath.reset();
        // The corner radius is half the width, which makes a circle when the view is square.
        clipPath.addRoundRect(roundRect, roundRect.width() / 2, roundRect.width() / 2, Path.Direction.CW);
        clipPath.close();

        canvas.clipPath(clipPath);

        if (bitmap != null) {
            //center crop source
            float ratio = (float) getWidth() / (float) getHeight();
            int bitmapWidth = (int) (bitmap.getHeight() * ratio);
            int bitmapHeight = bitmap.getHeight();
            if (bitmapWidth > bitmap.getWidth()) {
                bitmapWidth = bitmap.getWidth();
                bitmapHeight = (int) (bitmap.getWidth() / ratio);
            }
            int leftCropX = (bitmap.getWidth() - bitmapWidth) / 2;
            int rightCropX = bitmap.getWidth() - leftCropX;
            int topCropY = (bitmap.getHeight() - bitmapHeight) / 2;
            cropRect.left = leftCropX;
            cropRect.top = topCropY;
            cropRect.right = rightCropX;
            cropRect.bottom = bitmap.getHeight() - topCropY;
            canvas.drawBitmap(bitmap, cropRect, roundRect, null);

            paint.setColor(borderColor);
            paint.setStrokeWidth(getWidth() != getHeight() ? getHeight() * strokeRatio / 2.0f : getHeight() * strokeRatio);
            canvas.drawPath(clipPath, paint);
        }
    }
}
