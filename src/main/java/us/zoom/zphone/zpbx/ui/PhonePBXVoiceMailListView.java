package us.zoom.zphone.zpbx.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.ListView;

public class PhonePBXVoiceMailListView extends ListView {

    public PhonePBXVoiceMailListView(@NonNull Context context) {
        super(context);
    }

    public PhonePBXVoiceMailListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
