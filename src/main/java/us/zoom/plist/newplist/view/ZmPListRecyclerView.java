/*
 * A RecyclerView subtype that adds no behaviour of its own; its three constructors forward
 * unchanged, so it can be built in code or inflated from layout XML.
 */
package us.zoom.plist.newplist.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List of the meeting's participants.
 */
public class ZmPListRecyclerView extends RecyclerView {
    public ZmPListRecyclerView(@NonNull Context context) {
        super(context);
    }

    /**
     * LayoutInflater calls this form when inflating from XML; attrs may be null.
     */
    public ZmPListRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZmPListRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
