/*
 * A LinearLayout with no behaviour of its own. Both constructors pass only the context, and the
 * attributes when inflated from XML, on to LinearLayout.
 */
package us.zoom.zphone.zpbx.ui.p2t;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class PttMicroPhoneView extends LinearLayout {

    public PttMicroPhoneView(@NonNull Context context) {
        super(context);
    }

    public PttMicroPhoneView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
