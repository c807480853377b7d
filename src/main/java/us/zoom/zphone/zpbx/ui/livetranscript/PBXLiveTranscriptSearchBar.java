package us.zoom.zphone.zpbx.ui.livetranscript;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class PBXLiveTranscriptSearchBar extends LinearLayout {

    public PBXLiveTranscriptSearchBar(@NonNull Context context) {
        super(context);
    }

    public PBXLiveTranscriptSearchBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
