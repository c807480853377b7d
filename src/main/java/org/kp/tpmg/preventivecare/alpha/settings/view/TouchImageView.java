/*
 * Draws an image through a matrix so it can be pinched or double-tapped between minScale and
 * maxScale and dragged within bounds. Touches go first to the scale and gesture detectors, then
 * through the state machine in handleTouch, and every path changes the shared matrix and
 * currentScale. onMeasure fits the drawable and sets the content size that fixTrans uses to pull
 * the image back inside the view.
 */
package org.kp.tpmg.preventivecare.alpha.settings.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import org.kp.tpmg.ttg.mdozoomsdk.utils.LogUtils;

/************************************************************************************
 *
 *
 * <b> TouchImageView class for image zooming </b>
 * <p>
 *
 * Shows the target image zoomed between min and max scale factors.
 * Supports panning the target image.
 *
 * </p>
 *
 ************************************************************************************/

public class TouchImageView extends AppCompatImageView implements GestureDetector.OnGestureListener,
		GestureDetector.OnDoubleTapListener {
	public Context context;
	public Matrix matrix;

	// We can be in one of 3 states
	private static final int NONE = 0;
	private static final int DRAG = 1;
	private static final int ZOOM = 2;
	/**
	 * Only DRAG lets ACTION_MOVE translate the image, so once a pinch sets ZOOM, moves stop
	 * dragging until the next down event.
	 */
	public int touchMode = NONE;

	// Remember some things for zooming
	public PointF lastTouch = new PointF();
	/**
	 * startTouch keeps the down point for the tap test on release; lastTouch follows each move so
	 * drags apply per-event deltas.
	 */
	public PointF startTouch = new PointF();
	public float minScale = 1f;
	public float maxScale = 2f;
	public float currentScale = 1f;
	public int viewWidth, viewHeight, prevHeight, prevWidth;
	public float contentWidth, contentHeight;

	public float[] matrixValues;

	public ScaleGestureDetector scaleDetector;

	public GestureDetector gestureDetector;

	public TouchImageView(Context context) {
		super(context);
		init(context);
	}

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * Keeps the image translation within the bounds allowed by the view and content size.
	 */

	public void fixTrans() {
		matrix.getValues(matrixValues);
		float transX = matrixValues[Matrix.MTRANS_X];
		float transY = matrixValues[Matrix.MTRANS_Y];
		float fixTransX = computeFixTrans(transX, viewWidth, contentWidth * currentScale);
		float fixTransY = computeFixTrans(transY, viewHeight, contentHeight * currentScale);
		if (fixTransX != 0 || fixTransY != 0) {
			matrix.postTranslate(fixTransX, fixTransY);
		}
	}

	/**
	 * Returns zero when the scaled content fits the view on that axis, so an image no wider than
	 * the view cannot be dragged sideways.
	 */
	public float computeDragDelta(float delta, float view, float content) {
		if (content <= view) {
			return 0;
		}
		return delta;
	}

	/**
	 * Returns the shift that puts trans back in range: smaller content may sit between 0 and view
	 * minus content, while larger content must cover the view. For example, view 100 and content
	 * 150 give a range of -50 to 0, so trans 10 returns -10.
	 */
	public float computeFixTrans(float trans, float view, float content) {
		float minTrans, maxTrans;

		if (content <= view) {
			minTrans = 0;
			maxTrans = view - content;

		} else {
			minTrans = view - content;
			maxTrans = 0;
		}

		if (trans < minTrans) {
			return -trans + minTrans;
		}
		if (trans > maxTrans) {
			return -trans + maxTrans;
		}
		return 0;
	}

	public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
		@Override
		public boolean onScaleBegin(ScaleGestureDetector detector) {
			touchMode = ZOOM;
			return true;
		}

		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			float mScaleFactor = detector.getScaleFactor();
			float origScale = currentScale;
			currentScale *= mScaleFactor;

			// Clamps the scale and recomputes the step so the matrix lands exactly on the limit:
			// from 1.8, a factor of 1.5 would give 2.7, so the scale becomes 2 and the factor
			// 2/1.8, about 1.11.
			if (currentScale > maxScale) {
				currentScale = maxScale;
				mScaleFactor = maxScale / origScale;
			} else if (currentScale < minScale) {
				currentScale = minScale;
				mScaleFactor = minScale / origScale;
			}

			// While the content fits the view on either axis, scaling pivots on the view centre
			// (integer halves); otherwise it pivots on the pinch focus.
			if (contentWidth * currentScale <= viewWidth || contentHeight * currentScale <= viewHeight) {
				matrix.postScale(mScaleFactor, mScaleFactor, viewWidth / 2, viewHeight / 2);
			} else {
				matrix.postScale(mScaleFactor, mScaleFactor, detector.getFocusX(), detector.getFocusY());
			}

			fixTrans();
			return true;
		}

	}

	public final void init(Context context) {
		// Clickable is set so that performClick from handleTouch has an effect; the MATRIX scale
		// type makes the view draw through the image matrix set here.
		super.setClickable(true);
		this.context = context;
		gestureDetector = new GestureDetector(context, this);
		gestureDetector.setOnDoubleTapListener(this);
		scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
		matrix = new Matrix();
		matrixValues = new float[9];

		// Matrices also have initial values
		setImageMatrix(matrix);
		setScaleType(ImageView.ScaleType.MATRIX);

		//Handling touch events
		setOnTouchListener((view, event) -> {
			boolean ret = handleTouch(view,event);
			return ret;
		});
	}

	/**
	 * Feeds both detectors first, so a pinch can switch touchMode to ZOOM before the move branch
	 * runs. It then always consumes the event and redraws from the matrix.
	 */
	public final boolean handleTouch(View view, MotionEvent event){
		// Pass the event to the scale and gesture detectors
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);

		PointF touchPoint = new PointF(event.getX(), event.getY());

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastTouch.set(touchPoint);
				startTouch.set(lastTouch);
				touchMode = DRAG;
				break;
			case MotionEvent.ACTION_MOVE:

				if (touchMode == DRAG) {
					// Allow dragging

					float deltaX = touchPoint.x - lastTouch.x;
					float deltaY = touchPoint.y - lastTouch.y;
					float fixedDx = computeDragDelta(deltaX, viewWidth, contentWidth * currentScale);
					float fixedDy = computeDragDelta(deltaY, viewHeight, contentHeight * currentScale);
					matrix.postTranslate(fixedDx, fixedDy);
					fixTrans();
					lastTouch.set(touchPoint.x, touchPoint.y);
				}
				break;
			case MotionEvent.ACTION_UP:
				touchMode = NONE;
				int xDiff = (int) Math.abs(touchPoint.x - startTouch.x);
				int yDiff = (int) Math.abs(touchPoint.y - startTouch.y);
				// A release less than 3 pixels from the down point on both axes counts as a tap
				// and fires performClick.
				if (xDiff < 3 && yDiff < 3) {
					performClick();
				}
				break;

			case MotionEvent.ACTION_POINTER_UP:
				touchMode = NONE;
				break;
		}

		setImageMatrix(matrix);

			// Perform the transformation

		invalidate();
		return true;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);

		// Runs only when the measured size changed and is non-zero; the image is refitted only
		// while the scale is 1, and translation is clamped either way.
		if (((prevWidth != viewWidth) || (prevHeight != viewHeight)) && (viewWidth != 0)
				&& (viewHeight != 0)) {
			prevHeight = viewHeight;
			prevWidth = viewWidth;
			if (currentScale == 1) {
				// Fit to screen.
				resetToOriginalPostion();
			}
			fixTrans();
		}

	}

	public void resetToOriginalPostion(){
		Drawable drawable = getDrawable();
			if (drawable == null || drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0)
			return;

			int bmWidth = drawable.getIntrinsicWidth();
			int bmHeight = drawable.getIntrinsicHeight();
		LogUtils.Logger2.debug("bmSize : bmWidth: " + bmWidth + " bmHeight : " + bmHeight);

			float scaleX = (float) viewWidth / bmWidth;
			float scaleY = (float) viewHeight / bmHeight;
			// Uses the smaller ratio so the whole image fits: a 400 by 400 drawable in a 1000 by
			// 500 view scales by 1.25 to 500 by 500, leaving 250 on each side.
			float scale = Math.min(scaleX, scaleY);
			matrix.setScale(scale, scale);

			// Centre the image within the unused space only when the view is not taller than wide
			float redundantYSpace;
			float redundantXSpace;
			// In a view taller than wide, no offset is applied, and contentWidth and contentHeight
			// become the full view size.
			if (viewHeight <= viewWidth) {
				redundantYSpace = ((float) viewHeight - (scale * (float) bmHeight)) / 2;
				redundantXSpace = ((float) viewWidth - (scale * (float) bmWidth)) / 2;
			} else {
				redundantYSpace = 0f;
				redundantXSpace = 0f;
			}
			matrix.postTranslate(redundantXSpace, redundantYSpace);

			contentWidth = viewWidth - 2 * redundantXSpace;
			contentHeight = viewHeight - 2 * redundantYSpace;
			setImageMatrix(matrix);
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		float origScale = currentScale;

		// Toggles between the limits: any scale other than maxScale jumps to maxScale, so from 1.3
		// the factor is 2/1.3, about 1.54. At maxScale it returns to minScale, always pivoting on
		// the view centre.
		if (currentScale == maxScale) {
			currentScale = minScale;
		} else {
			currentScale = maxScale;
		}
		float mScaleFactor = currentScale / origScale;

		matrix.postScale(mScaleFactor, mScaleFactor, viewWidth / 2, viewHeight / 2);
		fixTrans();
		return false;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

}
