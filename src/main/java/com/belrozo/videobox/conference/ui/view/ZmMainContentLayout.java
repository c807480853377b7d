/*
 * A LinearLayout adding no fields or overrides; orientation and child weights come from its
 * attributes.
 */
package com.belrozo.videobox.conference.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class ZmMainContentLayout extends LinearLayout {

    public ZmMainContentLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * XML attributes such as orientation arrive here.
     */
    public ZmMainContentLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
