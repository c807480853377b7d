package com.belrozo.videobox.zr.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class ZmPairRoomPanel extends LinearLayout {

    public ZmPairRoomPanel(@NonNull Context context) {
        super(context);
    }

    public ZmPairRoomPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
