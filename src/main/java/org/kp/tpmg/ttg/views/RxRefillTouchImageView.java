/*
 * Pinch zoom comes from a ScaleGestureDetector and dragging from onTouchEvent itself. Both edit
 * one shared Matrix, which is then applied as the image matrix. The first pinch switches the view
 * to the matrix scale type, starting from the matrix the previous scale type produced. The zoom
 * level is tracked separately in scale and kept between MIN_SCALE and MAX_SCALE.
 */
package org.kp.tpmg.ttg.views;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view of a drug picture that the user can pinch to zoom (between 1x and 4x) and drag
 * while zoomed.
 */
public class RxRefillTouchImageView extends AppCompatImageView {

    public static final float MIN_SCALE = 1f;
    public static final float MAX_SCALE = 4f;

    public final Matrix imageMatrix = new Matrix();
    public ScaleGestureDetector scaleDetector;
    /**
     * Zoom level across all gestures, starting at 1. It is compared with MIN_SCALE to decide
     * whether drags and tap-to-click apply.
     */
    public float scale = MIN_SCALE;
    public float lastX;
    public float lastY;
    /**
     * Set when a second finger touches during a gesture, so the finger lifting at its end is not
     * taken for a tap.
     */
    private boolean multiTouch;

    public RxRefillTouchImageView(Context context) {
        super(context);
        init(context);
    }

    public RxRefillTouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RxRefillTouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float newScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
                // The factor is recomputed from the clamped scale, so the matrix never overshoots.
                // At scale 3.5 a factor of 1.5 would give 5.25, which clamps to 4, so the matrix
                // is scaled by 4/3.5, about 1.143.
                factor = newScale / scale;
                scale = newScale;
                // Copies the matrix the current scale type produced before switching, so zoom
                // starts from the picture as it is drawn and does not jump.
                if (getScaleType() != ScaleType.MATRIX) {
                    imageMatrix.set(getImageMatrix());
                }
                setScaleType(ScaleType.MATRIX);
                imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(imageMatrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector first so it can track pinches; the switch then handles
        // drags and taps.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                multiTouch = false;
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a zoomed picture moves, and not during a pinch. lastX and lastY are still
                // updated so that the next delta is taken from the latest point.
                if (scale > MIN_SCALE && !scaleDetector.isInProgress()) {
                    imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(imageMatrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                multiTouch = true;
                break;
            case MotionEvent.ACTION_UP:
                // A tap without zoom is a click, so the screen's click listener still closes it.
                if (scale == MIN_SCALE && !multiTouch) {
                    performClick();
                }
                break;
            default:
                break;
        }
        // Claims every event, so the view keeps receiving the rest of the gesture after
        // ACTION_DOWN.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
