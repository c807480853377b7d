/*
 * A LinearLayout that changes nothing: each of its two constructors delegates to the matching
 * superclass constructor, covering creation in code and inflation from XML.
 */
package us.zoom.zphone.zpbx.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class SipInCallOutPanelView extends LinearLayout {

    public SipInCallOutPanelView(@NonNull Context context) {
        super(context);
    }

    public SipInCallOutPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
