package org.kp.tpmg.preventivecare.alpha.utilities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.common.util.AppUtils;

/**
 * Pager that shows neighbouring pages through side padding, scales pages with itself as the
 * transformer, and wraps its height to the tallest child.
 */
public class RecyclerViewPager extends ViewPager implements ViewPager.PageTransformer {

	public float baseOffset = 0.0f;
	public int pageMargin;
	public boolean animationEnabled = true;
	public boolean fadeEnabled = false;
	public float fadeFactor = 0.5f;

	public RecyclerViewPager(final Context context) {
		this(context, null);
	}

	public RecyclerViewPager(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		// Disable clipping of children so we can see
		// previous and next buttons while scrolling
		setClipChildren(false);
		// allow the margins to show neighbouring pages
		setClipToPadding(false);
		// Disable the overscroll effect
		setOverScrollMode(OVER_SCROLL_NEVER);
		// Apply a transformer (responsible for the scaling)
		setPageTransformer(false, this);
		// Keep 3 "screens" open for smoothness (left, center, right)
		setOffscreenPageLimit(3);

		// This value is both the side padding and the base for the per-page padding in
		// transformPage.
		pageMargin = AppUtils.convertPXtoDP(context, 16);
		setPadding(pageMargin, 0, pageMargin, 0);
	}

	@Override
	public void onMeasure(final int widthMeasureSpec, int heightMeasureSpec) {

		int height = 0;

		final int mode = View.MeasureSpec.getMode(heightMeasureSpec);
		// For UNSPECIFIED or AT_MOST, each child is measured without a height limit and the
		// tallest wins. Children of 300 and 420 px give an EXACTLY spec of 420. An EXACTLY spec is
		// used as given.
		if (mode == View.MeasureSpec.UNSPECIFIED || mode == View.MeasureSpec.AT_MOST) {
			// super has to be called in the beginning so the child views can be
			// initialized.
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			for (int i = 0; i < getChildCount(); i++) {
				final View child = getChildAt(i);
				child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
				final int h = child.getMeasuredHeight();
				if (h > height) {
					height = h;
				}
			}

			final int finalHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
			heightMeasureSpec = finalHeightMeasureSpec;
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

	}

	public void setAnimationEnabled(final boolean animationEnabled) {
		this.animationEnabled = animationEnabled;
	}

	public void setFadeEnabled(final boolean fadeEnabled) {
		this.fadeEnabled = fadeEnabled;
	}

	public void setFadeFactor(final float fadeFactor) {
		this.fadeFactor = fadeFactor;
	}

	@Override
	public void setPageMargin(final int marginPixels) {
		this.pageMargin = marginPixels;
		// Ensure that the first and last views aren't cut
		// off when you scroll all the way to one side
		setPadding(pageMargin, 0, pageMargin, 0);
	}

	@Override
	public void transformPage(final View view, final float position) {
		// With pageMargin 0 or animation off, pages get no padding, scale or alpha. Padding is a
		// third of the margin: 48 gives 16 per side.
		if (pageMargin > 0 && animationEnabled) {
			view.setPadding(pageMargin / 3, pageMargin / 3, pageMargin / 3, pageMargin / 3);

			// If this is the first partially visible window when it's moving
			// from start position to the first.
			if (baseOffset == 0.0f && position > 0.0f && position < 1.0f) {
				// baseOffset is captured once from the first partially visible position and never
				// reset. Later offsets are measured from it, so the settled page reads 0.
				baseOffset = position;
			}

			final float offset = position - baseOffset;

			final float absOffset = Math.abs(offset);
			if (offset <= -1.0f || offset >= 1.0f) {
				// This page is far left or far right of the visible one
				if (fadeEnabled) {
					view.setAlpha(fadeFactor);
				}
			} else if (offset == 0.0f) {
				// This page is the one we are looking at. Scale
				// it up
				view.setScaleX(1.0f + baseOffset);
				view.setScaleY(1.0f + baseOffset);
				view.setAlpha(1.0f);
			} else {
				// This is a view that is either on the left or right
				// of the selected one

				// Scale it down and give it transparency
				final float scale = baseOffset * (1.0f - absOffset) + 1.0f;
				view.setScaleX(scale);
				view.setScaleY(scale);
				if (fadeEnabled) {
					view.setAlpha(Math.max(fadeFactor, 1.0f - absOffset));
				}
			}
		}
	}

}
