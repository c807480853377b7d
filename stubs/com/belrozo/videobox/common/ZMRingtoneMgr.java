// Stand-in for the native client engine's ringtone manager (the engine is not part of this build):
// the account's ringtones live in the engine; here ringtones are not supported and none is loaded.
package com.belrozo.videobox.common;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

import com.belrozo.videobox.ptapp.PTAppProtos;

public class ZMRingtoneMgr {

    /** Whether the engine can play and list account ringtones. */
    public static boolean isRingtoneSupported() {
        return false;
    }

    /** Asks the engine to load the account's ringtones (from the server when {@code force}). */
    public void loadRingtones(boolean force) {
    }

    /** The loaded ringtones: none. */
    @Nullable
    public List<PTAppProtos.RingtoneDataProto> getRingtoneList() {
        return Collections.emptyList();
    }

    /** The loaded ringtone with {@code id}: none. */
    @Nullable
    public PTAppProtos.RingtoneDataProto getRingtoneById(@Nullable String id) {
        return null;
    }

    /** The ringtone volume, from 0 to 1. */
    public float getVolume() {
        return 1f;
    }
}
