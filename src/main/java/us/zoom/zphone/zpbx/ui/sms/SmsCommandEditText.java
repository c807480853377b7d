/*
 * An AppCompatEditText subclass with no behaviour of its own. Both constructors pass to the
 * superclass, and the attribute one serves inflation from layout XML.
 */
package us.zoom.zphone.zpbx.ui.sms;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.widget.AppCompatEditText;

public class SmsCommandEditText extends AppCompatEditText {

    public SmsCommandEditText(@NonNull Context context) {
        super(context);
    }

    public SmsCommandEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
