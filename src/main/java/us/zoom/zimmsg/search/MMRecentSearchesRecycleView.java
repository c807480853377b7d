/*
 * A RecyclerView that only hands its constructor arguments to its superclass, and sets no adapter
 * or layout manager itself.
 */
package us.zoom.zimmsg.search;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.recyclerview.widget.RecyclerView;

public class MMRecentSearchesRecycleView extends RecyclerView {

    public MMRecentSearchesRecycleView(@NonNull Context context) {
        super(context);
    }

    /**
     * This is the constructor layout inflation calls, passing the XML attributes.
     */
    public MMRecentSearchesRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
