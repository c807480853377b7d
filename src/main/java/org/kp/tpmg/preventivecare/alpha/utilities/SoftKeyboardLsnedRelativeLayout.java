package org.kp.tpmg.preventivecare.alpha.utilities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * allows to know when keyboard is shown or not
 */
public class SoftKeyboardLsnedRelativeLayout extends RelativeLayout {

	public boolean keyboardVisible = false;

	public SoftKeyboardLsnedRelativeLayout(final Context context) {
		super(context);
	}
	public SoftKeyboardLsnedRelativeLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}
	@SuppressLint("NewApi")
	public SoftKeyboardLsnedRelativeLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public List<OnSoftKeyboardListener> softKeyboardListeners = new ArrayList<OnSoftKeyboardListener>();

	/**
	 * maximum height of any view.
	 */
	public float maxHeight = 0;
	/**
	 * The keyboard counts as shown at 80% of the tallest height seen or less. With maxHeight 2000,
	 * 1600 or less is shown and anything above 1600 is hidden.
	 */
	private static final float KYBOARD_SHOWN_FACTOR = 0.8f;

	/**
	 * fires soft keyboard events when the view is smaller than the maximum height seen so far
	 */
	@Override
	public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		final float currentHeigth = View.MeasureSpec.getSize(heightMeasureSpec);
		// maxHeight only ever grows and is never reset.
		if (currentHeigth > maxHeight) {
			maxHeight = currentHeigth;
		}
		// Avoids dividing by zero until a non-zero height has been measured.
		if (maxHeight != 0) {
			// Listeners fire only on a change of state, so repeated measures at the same height
			// notify no one.
			if (!keyboardVisible && (currentHeigth / maxHeight) <= KYBOARD_SHOWN_FACTOR) {
				// if this is the first sight or if it was not shown
				// before...
				keyboardVisible = true;
				for (final OnSoftKeyboardListener lsner : softKeyboardListeners) {
					lsner.	onSoftKeyboardShow();
				}
			} else if (keyboardVisible && (currentHeigth / maxHeight) > KYBOARD_SHOWN_FACTOR) {
				// if the view is larger now
				keyboardVisible = false;
				for (final OnSoftKeyboardListener lsner : softKeyboardListeners) {
					lsner.onSoftKeyboardHide();
				}
			}
		}

		// Listeners are notified before the layout itself is measured.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * add a listener
	 *
	 * @param lsner listener to notify
	 */
	public void addSoftKeyboardLsner(final OnSoftKeyboardListener lsner) {
		// Adding the same listener twice notifies it twice.
		softKeyboardListeners.add(lsner);
	}

	public interface OnSoftKeyboardListener {
		void onSoftKeyboardShow();

		void onSoftKeyboardHide();
	}
}
