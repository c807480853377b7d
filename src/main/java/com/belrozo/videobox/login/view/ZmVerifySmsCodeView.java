package com.belrozo.videobox.login.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class ZmVerifySmsCodeView extends LinearLayout {

    public ZmVerifySmsCodeView(@NonNull Context context) {
        super(context);
    }

    public ZmVerifySmsCodeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
