/*
 * A LinearLayout with no behavior of its own; its three constructors hand their arguments straight
 * to LinearLayout, so it can be made in code, inflated from layout XML, or inflated with a default
 * style attribute.
 */
package us.zoom.zimmsg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Strip that tells the chat is not connected.
 */
public class IMMMConnectAlertView extends LinearLayout {
    public IMMMConnectAlertView(@NonNull Context context) {
        super(context);
    }

    public IMMMConnectAlertView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IMMMConnectAlertView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
