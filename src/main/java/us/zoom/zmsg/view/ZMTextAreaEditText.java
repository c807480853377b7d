/*
 * An AppCompatEditText with nothing added: both constructors pass straight to the superclass, and
 * the attribute-set one is the constructor XML inflation needs.
 */
package us.zoom.zmsg.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.widget.AppCompatEditText;

public class ZMTextAreaEditText extends AppCompatEditText {

    public ZMTextAreaEditText(@NonNull Context context) {
        super(context);
    }

    public ZMTextAreaEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
