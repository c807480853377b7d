/*
 * A RecyclerView subclass that changes nothing; its constructors forward their arguments, so
 * callers set up the layout manager, adapter and item animations as they would for RecyclerView.
 */
package us.zoom.uicommon.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Recycler view of the meeting screens.
 */
public class ZMRecyclerView extends RecyclerView {
    public ZMRecyclerView(@NonNull Context context) {
        super(context);
    }

    /**
     * Needed for inflating the view from XML.
     */
    public ZMRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
