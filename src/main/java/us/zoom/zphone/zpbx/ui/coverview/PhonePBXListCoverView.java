package us.zoom.zphone.zpbx.ui.coverview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.FrameLayout;

public class PhonePBXListCoverView extends FrameLayout {

    public PhonePBXListCoverView(@NonNull Context context) {
        super(context);
    }

    public PhonePBXListCoverView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
