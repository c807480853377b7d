/*
 * An AppCompatEditText with no behaviour of its own; both constructors pass their arguments
 * straight to the superclass.
 */
package us.zoom.zimmsg.emoji;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.widget.AppCompatEditText;

public class ZmIMEmojiEditText extends AppCompatEditText {

    public ZmIMEmojiEditText(@NonNull Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor, with the XML attributes.
     */
    public ZmIMEmojiEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
