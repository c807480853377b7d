/*
 * A RecyclerView subclass with no behaviour of its own. Both constructors defer to RecyclerView,
 * and the attribute one is what XML inflation uses.
 */
package us.zoom.zphone.zpbx.ui.sms;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.recyclerview.widget.RecyclerView;

public class PbxSmsRecyleView extends RecyclerView {

    public PbxSmsRecyleView(@NonNull Context context) {
        super(context);
    }

    public PbxSmsRecyleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
