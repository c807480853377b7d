package com.belrozo.videobox.repository.other;

import androidx.annotation.Nullable;

/**
 * A value posted once through LiveData: the first reader takes it, later readers (a screen
 * brought back after a turn) see it as handled and may only peek.
 */
public class Event<T> {

    private final T mContent;
    private boolean mHasBeenHandled;

    public Event(T content) {
        mContent = content;
    }

    public boolean getHasBeenHandled() {
        return mHasBeenHandled;
    }

    @Nullable
    public T getContentIfNotHandled() {
        if (mHasBeenHandled) {
            return null;
        }
        mHasBeenHandled = true;
        return mContent;
    }

    public T peekContent() {
        return mContent;
    }

    /** The value, whether or not it was handled (the screens' name for a peek). */
    public T getContent() {
        return mContent;
    }

    /** The value, whether or not it was handled (the audio settings page's name for a peek). */
    public T get() {
        return mContent;
    }
}
