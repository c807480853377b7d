package com.belrozo.videobox.view.sip.videomail;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class SipInRecordVideomailPanelView extends LinearLayout {

    public SipInRecordVideomailPanelView(@NonNull Context context) {
        super(context);
    }

    public SipInRecordVideomailPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
