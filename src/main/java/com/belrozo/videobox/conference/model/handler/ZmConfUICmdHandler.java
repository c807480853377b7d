package com.belrozo.videobox.conference.model.handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import com.belrozo.videobox.conference.model.message.ZmConfUICmd;

/**
 * Handles the conference commands that a screen listens to, for that screen (its target). The
 * target is held weakly, so a handler left registered does not keep a closed screen; a screen that
 * comes back sets itself as the target again.
 */
public abstract class ZmConfUICmdHandler<T> {

    @Nullable
    protected WeakReference<T> mRef;

    public ZmConfUICmdHandler(@NonNull T target) {
        mRef = new WeakReference<>(target);
    }

    public void setTarget(@NonNull T target) {
        mRef = new WeakReference<>(target);
    }

    /** Whether the command was handled. */
    public abstract <R> boolean handleUICommand(@NonNull ZmConfUICmd<R> cmd);
}
