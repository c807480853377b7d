/*
 * Adds nothing to EmojiTextView: its three constructors pass their arguments unchanged to the
 * matching superclass constructors, so code or XML can create it exactly as it would the
 * superclass.
 */
package us.zoom.zmsg.view.emoji;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.belrozo.videobox.view.EmojiTextView;

/**
 * Text view of the chat screens that shows emoji in the text.
 */
public class CommonEmojiTextView extends EmojiTextView {
    public CommonEmojiTextView(@NonNull Context context) {
        super(context);
    }

    public CommonEmojiTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonEmojiTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
