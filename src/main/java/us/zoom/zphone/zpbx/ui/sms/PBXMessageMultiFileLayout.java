/*
 * A LinearLayout subclass with no behaviour of its own. Both constructors pass straight to the
 * superclass, and the attribute-taking one is what layout XML inflation calls.
 */
package us.zoom.zphone.zpbx.ui.sms;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class PBXMessageMultiFileLayout extends LinearLayout {

    public PBXMessageMultiFileLayout(@NonNull Context context) {
        super(context);
    }

    public PBXMessageMultiFileLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
