package com.belrozo.videobox.conference.model.message;

import androidx.annotation.NonNull;

/** A command of the conference to the meeting UI: what it is and its data. */
public class ZmConfUICmd<T> {

    @NonNull
    private final ZmConfUICmdInfo cmdInfo;

    private final T data;

    public ZmConfUICmd(@NonNull ZmConfUICmdInfo cmdInfo, T data) {
        this.cmdInfo = cmdInfo;
        this.data = data;
    }

    @NonNull
    public ZmConfUICmdInfo getCmdInfo() {
        return cmdInfo;
    }

    public T getData() {
        return data;
    }

}
