/*
 * Holds one LiveEvent per ZmConfLiveDataType in an EnumMap, creating each on first request and
 * returning that same instance on later requests.
 */
package com.belrozo.videobox.conference.viewmodel.livedata;

import androidx.annotation.NonNull;

import java.util.EnumMap;
import java.util.Map;

import us.zoom.libtools.lifecycle.LiveEvent;

/** A screen's live events, one a {@link ZmConfLiveDataType}, made when first asked for. */
public class ZmConfLiveDataHolder {

    @NonNull
    private final Map<ZmConfLiveDataType, LiveEvent<?>> liveDatas = new EnumMap<>(ZmConfLiveDataType.class);

    @NonNull
    @SuppressWarnings("unchecked")
    public synchronized <T> LiveEvent<T> getMutableLiveData(@NonNull ZmConfLiveDataType type) {
        LiveEvent<?> liveData = liveDatas.get(type);
        if (liveData == null) {
            liveData = new LiveEvent<T>();
            liveDatas.put(type, liveData);
        }
        // The cast is unchecked, so every caller of a type must use the same T.
        return (LiveEvent<T>) liveData;
    }
}
