package com.belrozo.videobox.webwb.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class WebWbErrorTipView extends LinearLayout {

    public WebWbErrorTipView(@NonNull Context context) {
        super(context);
    }

    public WebWbErrorTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
