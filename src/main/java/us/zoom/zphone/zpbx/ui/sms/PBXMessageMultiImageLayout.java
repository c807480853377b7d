/*
 * A LinearLayout subclass that adds nothing. Its two constructors defer to LinearLayout, and the
 * second lets layout XML inflate it with its attributes.
 */
package us.zoom.zphone.zpbx.ui.sms;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class PBXMessageMultiImageLayout extends LinearLayout {

    public PBXMessageMultiImageLayout(@NonNull Context context) {
        super(context);
    }

    public PBXMessageMultiImageLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
