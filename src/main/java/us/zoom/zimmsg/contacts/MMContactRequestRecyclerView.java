/*
 * A RecyclerView that only forwards both constructors to the base class, so it behaves exactly
 * like a plain RecyclerView for whatever adapter is set.
 */
package us.zoom.zimmsg.contacts;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.recyclerview.widget.RecyclerView;

public class MMContactRequestRecyclerView extends RecyclerView {

    public MMContactRequestRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MMContactRequestRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Layout inflation uses this constructor, passing the XML attributes.
        super(context, attrs);
    }
}
