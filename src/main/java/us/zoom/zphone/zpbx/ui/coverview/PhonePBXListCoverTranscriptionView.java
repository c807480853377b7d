package us.zoom.zphone.zpbx.ui.coverview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class PhonePBXListCoverTranscriptionView extends LinearLayout {

    public PhonePBXListCoverTranscriptionView(@NonNull Context context) {
        super(context);
    }

    public PhonePBXListCoverTranscriptionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
