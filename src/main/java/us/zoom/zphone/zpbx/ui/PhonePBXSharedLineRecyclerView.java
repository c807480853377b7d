/*
 * A plain RecyclerView for the phone's shared lines that adds no behaviour. Both constructors pass
 * straight to RecyclerView, so it works when built in code and when inflated from layout XML.
 */
package us.zoom.zphone.zpbx.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.recyclerview.widget.RecyclerView;

public class PhonePBXSharedLineRecyclerView extends RecyclerView {

    public PhonePBXSharedLineRecyclerView(@NonNull Context context) {
        super(context);
    }

    public PhonePBXSharedLineRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
