/*
 * A RecyclerView with nothing added: its two constructors forward to RecyclerView's unchanged, so
 * its adapter, layout manager and scrolling all come from the base class.
 */
package us.zoom.zimmsg.chats.session;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.recyclerview.widget.RecyclerView;

public class MMSelectRecentSessionsRecyclerView extends RecyclerView {

    public MMSelectRecentSessionsRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MMSelectRecentSessionsRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // This form is what layout inflation calls, with the XML attributes.
        super(context, attrs);
    }
}
