/*
 * Acts as a bare LinearLayout, defining just two constructors that forward to the superclass so it
 * can be created directly or inflated from layout XML.
 */
package us.zoom.zphone.zpbx.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class SipInCallPanelView extends LinearLayout {

    public SipInCallPanelView(@NonNull Context context) {
        super(context);
    }

    public SipInCallPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
