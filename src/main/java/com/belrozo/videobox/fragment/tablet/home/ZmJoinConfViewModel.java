package com.belrozo.videobox.fragment.tablet.home;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belrozo.videobox.ptapp.PTUI;

import us.zoom.business.interfaces.PTUIListener;

/**
 * The join screen's state: each app event of the client engine (its code and result) and each
 * Zoom Events configuration the engine reports, as live data the screen observes.
 */
public class ZmJoinConfViewModel extends ViewModel implements PTUIListener, PTUI.NotifyGetConfigsForZEListener {

    private final MutableLiveData<StatusEvent> statusLiveData = new MutableLiveData<>();
    private final MutableLiveData<ConfigEvent> configLiveData = new MutableLiveData<>();

    @NonNull
    public MutableLiveData<StatusEvent> getStatusLiveData() {
        return statusLiveData;
    }

    @NonNull
    public MutableLiveData<ConfigEvent> getConfigLiveData() {
        return configLiveData;
    }

    @Override
    public void onPTAppEvent(int eventId, long args) {
        statusLiveData.postValue(new StatusEvent(eventId, args));
    }

    @Override
    public void onNotifyGetConfigsForZE(boolean withEin, boolean defaultUrl) {
        configLiveData.postValue(new ConfigEvent(withEin, defaultUrl));
    }

    /** An app event: its code and its result value. */
    public static class StatusEvent {
        private final int statusCode;
        private final long resultValue;

        public StatusEvent(int statusCode, long resultValue) {
            this.statusCode = statusCode;
            this.resultValue = resultValue;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public long getResultValue() {
            return resultValue;
        }
    }

    /** The Zoom Events configuration of the user's domain. */
    public static class ConfigEvent {
        public final boolean withEin;
        public final boolean defaultUrl;

        public ConfigEvent(boolean withEin, boolean defaultUrl) {
            this.withEin = withEin;
            this.defaultUrl = defaultUrl;
        }
    }
}
