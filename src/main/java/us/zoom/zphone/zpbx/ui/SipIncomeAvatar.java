package us.zoom.zphone.zpbx.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class SipIncomeAvatar extends LinearLayout {

    public SipIncomeAvatar(@NonNull Context context) {
        super(context);
    }

    public SipIncomeAvatar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the picture of the caller of [callId]. The pictures are the engine's contact photos,
     * which this build lacks, so the avatar keeps its plain look.
     */
    public void bindCallId(@Nullable String callId) {
    }
}
