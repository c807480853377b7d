package us.zoom.zphone.zpbx.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class AudioPlayerControllerButton extends LinearLayout {

    public AudioPlayerControllerButton(@NonNull Context context) {
        super(context);
    }

    public AudioPlayerControllerButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
