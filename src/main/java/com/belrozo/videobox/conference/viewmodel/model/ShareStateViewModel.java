package com.belrozo.videobox.conference.viewmodel.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

/** A meeting screen's share state: the layout of the share it shows. */
public class ShareStateViewModel extends ViewModel {

    @NonNull
    private final ShareLayoutState shareLayoutState = new ShareLayoutState();

    @NonNull
    public ShareLayoutState getShareLayoutState() {
        return shareLayoutState;
    }
}
