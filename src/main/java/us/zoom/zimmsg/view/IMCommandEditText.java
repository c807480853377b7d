/*
 * An AppCompatEditText that adds no behavior of its own; its two constructors pass straight
 * through, one for code and one for layout inflation.
 */
package us.zoom.zimmsg.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.widget.AppCompatEditText;

public class IMCommandEditText extends AppCompatEditText {

    public IMCommandEditText(@NonNull Context context) {
        super(context);
    }

    public IMCommandEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
