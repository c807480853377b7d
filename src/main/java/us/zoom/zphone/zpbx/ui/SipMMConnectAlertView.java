package us.zoom.zphone.zpbx.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

/**
 * Keeps LinearLayout's behavior unchanged: the only members are two constructors, for code and for
 * layout inflation, each calling the matching superclass constructor.
 */
public class SipMMConnectAlertView extends LinearLayout {

    public SipMMConnectAlertView(@NonNull Context context) {
        super(context);
    }

    public SipMMConnectAlertView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
