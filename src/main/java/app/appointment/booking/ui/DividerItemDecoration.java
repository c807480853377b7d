/*
 * Paints a divider drawable under each child that the RecyclerView currently has attached,
 * stretched across the list's width inside its left and right padding. The constructor loads the
 * drawable once, and onDraw repositions and redraws that same instance for every child.
 */
package app.appointment.booking.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Class to handle the layout for view divider in recyclerview.
 *
 */

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

	static {
		// Default divider attribute; not used
		int[] attrs = new int[] { android.R.attr.listDivider };
	}

	public Drawable divider;

	public DividerItemDecoration(Context context, int resId) {
		// Here the drawable xml is directly set
		divider = ContextCompat.getDrawable(context, resId);
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		int left = parent.getPaddingLeft();
		int right = parent.getWidth() - parent.getPaddingRight();

		int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = parent.getChildAt(i);

			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
					.getLayoutParams();

			// The divider starts just below the child's bottom margin and is as tall as the
			// drawable's intrinsic height; for example, bottom 200, margin 8 and height 2 give
			// bounds 208 to 210.
			int top = child.getBottom() + params.bottomMargin;
			int bottom = top + divider.getIntrinsicHeight();

			divider.setBounds(left, top, right, bottom);
			divider.draw(c);
		}
	}

}
