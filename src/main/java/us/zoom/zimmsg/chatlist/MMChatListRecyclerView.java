/*
 * A RecyclerView that adds no behavior: both constructors hand straight to the base class, so it
 * lays out and recycles rows exactly as RecyclerView does.
 */
package us.zoom.zimmsg.chatlist;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.recyclerview.widget.RecyclerView;

public class MMChatListRecyclerView extends RecyclerView {

    public MMChatListRecyclerView(@NonNull Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this form, so the view can be declared in XML.
     */
    public MMChatListRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
