/*
 * Adds nothing to AppCompatTextView: each of its three constructors passes its arguments to the
 * matching superclass constructor, including the theme style attribute in the third, so text is
 * drawn as that class draws it.
 */
package us.zoom.zmsg.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that shows emoji in names and short text.
 */
public class ZMSimpleEmojiTextView extends AppCompatTextView {
    public ZMSimpleEmojiTextView(@NonNull Context context) {
        super(context);
    }

    public ZMSimpleEmojiTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMSimpleEmojiTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
