package com.belrozo.videobox.conference.viewmodel.livedata;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Registers a screen's observers on the conference's event live data, one per
 * {@link ZmConfLiveDataType}, and removes them again together. Nothing in the build posts to these
 * live data yet (the conference that would is not in the tree), so an observer added here is not called.
 */
public class AddOrRemoveConfLiveDataImpl {

    private static final Map<ZmConfLiveDataType, MutableLiveData<Object>> confLiveDatas =
            new EnumMap<>(ZmConfLiveDataType.class);

    private static final SparseArray<MutableLiveData<Object>> userCmdLiveDatas = new SparseArray<>();

    private static final SparseArray<MutableLiveData<Object>> confUICmdLiveDatas = new SparseArray<>();

    private final List<Registration> registrations = new ArrayList<>();

    private static final class Registration {
        final MutableLiveData<Object> liveData;
        final Observer<Object> observer;

        Registration(MutableLiveData<Object> liveData, Observer<Object> observer) {
            this.liveData = liveData;
            this.observer = observer;
        }
    }

    /** The live data of {@code key} in {@code store}, made the first time it is asked for. */
    @NonNull
    protected static synchronized <K> MutableLiveData<Object> liveDataOf(@NonNull Map<K, MutableLiveData<Object>> store, @NonNull K key) {
        MutableLiveData<Object> liveData = store.get(key);
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            store.put(key, liveData);
        }
        return liveData;
    }

    /** The live data of command {@code cmd} in {@code store}, made the first time it is asked for. */
    @NonNull
    private static synchronized MutableLiveData<Object> liveDataOf(
            @NonNull SparseArray<MutableLiveData<Object>> store, int cmd) {
        MutableLiveData<Object> liveData = store.get(cmd);
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            store.put(cmd, liveData);
        }
        return liveData;
    }

    /** Observes each type's event with its observer, while {@code owner} is active. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void addConfLiveDatas(@NonNull Context context, @NonNull LifecycleOwner owner,
                                 @NonNull Map<ZmConfLiveDataType, Observer> observers) {
        for (Map.Entry<ZmConfLiveDataType, Observer> entry : observers.entrySet()) {
            observe(liveDataOf(confLiveDatas, entry.getKey()), owner, entry.getValue());
        }
    }

    /**
     * Observes each user command (a user's status changed, ended...; the key is the command's id)
     * with its observer, while {@code owner} is active. The live data of an id would carry a command's
     * {@link com.belrozo.videobox.conference.model.data.UserStatusData}; nothing in the build posts one yet.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void addUserCmdObservers(@NonNull Context context, @NonNull LifecycleOwner owner,
                                    @NonNull SparseArray<Observer> observers) {
        observeCmds(userCmdLiveDatas, owner, observers);
    }

    /**
     * Observes each conference UI command (the simulive countdown, the simulive state...; the key
     * is the command's id) with its observer, while {@code owner} is active.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void addConfUICmdObservers(@NonNull Context context, @NonNull LifecycleOwner owner,
                                      @NonNull SparseArray<Observer> observers) {
        observeCmds(confUICmdLiveDatas, owner, observers);
    }

    /** Observes each command of {@code store} (the key is the command's id) with its observer. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void observeCmds(@NonNull SparseArray<MutableLiveData<Object>> store, @NonNull LifecycleOwner owner,
                             @NonNull SparseArray<Observer> observers) {
        for (int i = 0; i < observers.size(); i++) {
            observe(liveDataOf(store, observers.keyAt(i)), owner, observers.valueAt(i));
        }
    }

    /** Observes {@code liveData} with {@code observer} while {@code owner} is active, until {@link #removeConfLiveDatas}. */
    protected void observe(@NonNull MutableLiveData<Object> liveData, @NonNull LifecycleOwner owner,
                           @NonNull Observer<Object> observer) {
        liveData.observe(owner, observer);
        registrations.add(new Registration(liveData, observer));
    }

    /** Removes every observer that {@link #addConfLiveDatas}, {@link #addUserCmdObservers} and {@link #addConfUICmdObservers} added. */
    public void removeConfLiveDatas() {
        for (Registration registration : registrations) {
            registration.liveData.removeObserver(registration.observer);
        }
        registrations.clear();
    }
}
