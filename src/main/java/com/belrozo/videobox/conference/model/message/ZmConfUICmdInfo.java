/*
 * Holds one command type, set once at construction and never changed; ZmConfUICmd carries it next
 * to its data.
 */
package com.belrozo.videobox.conference.model.message;

import androidx.annotation.NonNull;

/** What a conference command is: its type. */
public class ZmConfUICmdInfo {

    @NonNull
    private final ZmConfUICmdType confUICmdType;

    public ZmConfUICmdInfo(@NonNull ZmConfUICmdType confUICmdType) {
        this.confUICmdType = confUICmdType;
    }

    @NonNull
    public ZmConfUICmdType getConfUICmdType() {
        return confUICmdType;
    }
}
