/*
 * A RecyclerView with no added behavior: its two constructors hand their arguments unchanged to
 * RecyclerView, so adapter, layout and scrolling are the base class's.
 */
package us.zoom.zimmsg.contacts;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.recyclerview.widget.RecyclerView;

public class MMChannelRequestsRecyclerView extends RecyclerView {

    public MMChannelRequestsRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MMChannelRequestsRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // This is the form the inflater calls when the view is declared in a layout file.
        super(context, attrs);
    }
}
