package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that shows an emoji as text: the meeting's floating reactions show a static emoji in
 * one (ZmFloatingReactionItemView.getEmojiTextView, where the chat's CommonEmojiTextView is
 * handed in).
 */
public class EmojiTextView extends AppCompatTextView {
    public EmojiTextView(@NonNull Context context) {
        super(context);
    }

    public EmojiTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
