/*
 * Smooth-scrolls a RecyclerView so the target item stops a set number of pixels past the start
 * edge instead of flush with it. smoothScrollToPosition builds a fresh OffsetSmoothScroller for
 * each call, copies scrollOffset into it and keeps it in activeScroller, so setScrollOffset can
 * also retarget a scroll already running.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders.viewpager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {
    public int scrollOffset = 0;
    public OffsetSmoothScroller activeScroller;

    public LinearLayoutManagerWithSmoothScroller(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setScrollOffset(int offset) {
        scrollOffset = offset;
        if (activeScroller != null) {
            activeScroller.setOffset(offset);
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        activeScroller = new OffsetSmoothScroller(recyclerView.getContext());
        activeScroller.setOffset(scrollOffset);
        activeScroller.setTargetPosition(position);
        startSmoothScroll(activeScroller);
    }

    public class OffsetSmoothScroller extends LinearSmoothScroller {
        public int offset = 0;

        public OffsetSmoothScroller(Context context) {
            super(context);
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        @Override
        public int getHorizontalSnapPreference() {
            // -1 is LinearSmoothScroller.SNAP_TO_START, so horizontal scrolls align the item's
            // start with the box start before the offset is applied.
            return -1;
        }

        // Shifts the view start by the offset so the target stops that far from the start
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // With snap-to-start, dt is boxStart minus the adjusted start: viewStart 200, boxStart
            // 0 and offset 16 give dt -184, leaving the view at 16.
            return super.calculateDtToFit(viewStart - this.offset, viewEnd, boxStart, boxEnd, snapPreference);
        }
    }
}
