/*
 * A RecyclerView subclass adding no behaviour. Its two constructors hand everything to
 * RecyclerView, and the (Context, AttributeSet) form lets layout XML create it with its
 * attributes.
 */
package us.zoom.zphone.zpbx.ui.sms;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.recyclerview.widget.RecyclerView;

public class PhonePBXMessageSessionRecyclerView extends RecyclerView {

    public PhonePBXMessageSessionRecyclerView(@NonNull Context context) {
        super(context);
    }

    public PhonePBXMessageSessionRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
