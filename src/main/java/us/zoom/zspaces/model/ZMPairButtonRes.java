package us.zoom.zspaces.model;

import androidx.annotation.NonNull;

/**
 * The pair button's resource as the rooms engine hands it over (getPairButtonRes). The engine's
 * bytes are kept as they come; no caller reads their fields.
 */
public class ZMPairButtonRes {
    @NonNull
    private final byte[] data;

    public ZMPairButtonRes(@NonNull byte[] data) {
        this.data = data;
    }

    @NonNull
    public byte[] getData() {
        return data;
    }
}
