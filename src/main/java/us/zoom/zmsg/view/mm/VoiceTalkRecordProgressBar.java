/*
 * A ProgressBar that adds no behaviour; both constructors forward the context, and XML attributes
 * when inflated, unchanged to ProgressBar.
 */
package us.zoom.zmsg.view.mm;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.ProgressBar;

public class VoiceTalkRecordProgressBar extends ProgressBar {

    public VoiceTalkRecordProgressBar(@NonNull Context context) {
        super(context);
    }

    public VoiceTalkRecordProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
