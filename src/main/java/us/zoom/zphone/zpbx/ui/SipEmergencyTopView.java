/*
 * Has no logic beyond LinearLayout: it offers the plain code constructor and the inflation
 * constructor with attributes, and both simply call the superclass versions.
 */
package us.zoom.zphone.zpbx.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class SipEmergencyTopView extends LinearLayout {

    public SipEmergencyTopView(@NonNull Context context) {
        super(context);
    }

    public SipEmergencyTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
