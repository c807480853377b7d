package us.zoom.videomeetings.richtext.toolbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class ZMRichTextToolbar extends LinearLayout {

    public ZMRichTextToolbar(@NonNull Context context) {
        super(context);
    }

    public ZMRichTextToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
