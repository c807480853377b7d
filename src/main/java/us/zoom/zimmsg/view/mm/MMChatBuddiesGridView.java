/*
 * A GridView subclass that only passes its constructors through, so it draws and lays out its
 * cells exactly as a plain GridView does.
 */
package us.zoom.zimmsg.view.mm;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.GridView;

public class MMChatBuddiesGridView extends GridView {

    public MMChatBuddiesGridView(@NonNull Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor, with the XML attributes passed on to GridView.
     */
    public MMChatBuddiesGridView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
