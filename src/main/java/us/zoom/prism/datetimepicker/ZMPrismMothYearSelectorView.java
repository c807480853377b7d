package us.zoom.prism.datetimepicker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class ZMPrismMothYearSelectorView extends LinearLayout {

    public ZMPrismMothYearSelectorView(@NonNull Context context) {
        super(context);
    }

    public ZMPrismMothYearSelectorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
