/*
 * A ListView subclass that only forwards its two constructors, so every list behavior is the base
 * ListView's.
 */
package us.zoom.zimmsg.chats.session;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.ListView;

public class MMSelectSessionAndBuddyListView extends ListView {

    public MMSelectSessionAndBuddyListView(@NonNull Context context) {
        super(context);
    }

    public MMSelectSessionAndBuddyListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // The inflater uses this constructor when the view appears in a layout file.
        super(context, attrs);
    }
}
