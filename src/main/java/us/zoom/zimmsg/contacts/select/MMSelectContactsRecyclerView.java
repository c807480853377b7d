/*
 * A RecyclerView adding nothing: both constructors forward unchanged, so binding, layout and
 * recycling of rows are entirely RecyclerView's and its adapter's.
 */
package us.zoom.zimmsg.contacts.select;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.recyclerview.widget.RecyclerView;

public class MMSelectContactsRecyclerView extends RecyclerView {

    public MMSelectContactsRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MMSelectContactsRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // The inflater calls this form for a view declared in XML with attributes.
        super(context, attrs);
    }
}
