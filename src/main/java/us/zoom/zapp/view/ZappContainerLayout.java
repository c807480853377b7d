package us.zoom.zapp.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class ZappContainerLayout extends LinearLayout {

    public ZappContainerLayout(@NonNull Context context) {
        super(context);
    }

    public ZappContainerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
