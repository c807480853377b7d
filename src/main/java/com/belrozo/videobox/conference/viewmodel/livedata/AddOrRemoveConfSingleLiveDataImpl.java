package com.belrozo.videobox.conference.viewmodel.livedata;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.EnumMap;
import java.util.Map;

/**
 * Registers a screen's observers on the shared view's annotation events, one live data per
 * {@link ZmAnnotationLiveDataType}; {@link #removeConfLiveDatas} removes them with the rest. They are
 * in a map of its own that nothing can post to; the poster's form is the conf view model's single
 * live-data holder.
 */
public class AddOrRemoveConfSingleLiveDataImpl extends AddOrRemoveConfLiveDataImpl {

    private static final Map<ZmAnnotationLiveDataType, MutableLiveData<Object>> singleLiveDatas =
            new EnumMap<>(ZmAnnotationLiveDataType.class);

    /** Observes each annotation event (the key is its {@link ZmAnnotationLiveDataType}) with its observer, while {@code owner} is active. */
    @SuppressWarnings("unchecked")
    public void addSingleObservers(@Nullable Context context, @NonNull LifecycleOwner owner,
                                   @NonNull Map<?, Observer<?>> observers) {
        for (Map.Entry<?, Observer<?>> entry : observers.entrySet()) {
            observe(liveDataOf(singleLiveDatas, (ZmAnnotationLiveDataType) entry.getKey()), owner,
                    (Observer<Object>) entry.getValue());
        }
    }
}
