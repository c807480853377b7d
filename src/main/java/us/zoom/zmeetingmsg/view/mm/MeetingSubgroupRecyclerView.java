/*
 * A RecyclerView subclass that only forwards its constructors. As with any RecyclerView, it shows
 * nothing until a caller sets both a layout manager and an adapter on it.
 */
package us.zoom.zmeetingmsg.view.mm;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.recyclerview.widget.RecyclerView;

public class MeetingSubgroupRecyclerView extends RecyclerView {

    public MeetingSubgroupRecyclerView(@NonNull Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor, so the XML attributes are applied by RecyclerView.
     */
    public MeetingSubgroupRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
