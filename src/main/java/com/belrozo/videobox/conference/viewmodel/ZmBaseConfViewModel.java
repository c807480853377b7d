package com.belrozo.videobox.conference.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataHolder;

/** A meeting screen's view model: the requests that its sheets and dialogs post to the screen. */
public class ZmBaseConfViewModel extends ViewModel {

    @NonNull
    private final ZmConfLiveDataHolder confLiveDataHolder = new ZmConfLiveDataHolder();

    @NonNull
    public ZmConfLiveDataHolder getConfLiveDataHolder() {
        return confLiveDataHolder;
    }
}
