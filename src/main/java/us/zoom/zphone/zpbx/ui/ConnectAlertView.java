/*
 * A LinearLayout with no behaviour of its own. Both constructors pass straight through, so it can
 * be built in code or inflated from XML.
 */
package us.zoom.zphone.zpbx.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class ConnectAlertView extends LinearLayout {

    public ConnectAlertView(@NonNull Context context) {
        super(context);
    }

    public ConnectAlertView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
