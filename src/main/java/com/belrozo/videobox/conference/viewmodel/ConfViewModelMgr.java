package com.belrozo.videobox.conference.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Hands out the conference view model of a meeting screen: one a screen (activity), kept while the
 * screen lives, so that its sheets and dialogs reach the same one.
 */
public class ConfViewModelMgr {

    private static final ConfViewModelMgr INSTANCE = new ConfViewModelMgr();

    @NonNull
    public static ConfViewModelMgr getInstance() {
        return INSTANCE;
    }

    /** The view model of {@code activity}; null once the activity is destroyed. */
    @Nullable
    public ZmBaseConfViewModel getConfViewModel(@NonNull FragmentActivity activity) {
        if (activity.isDestroyed()) {
            return null;
        }
        return new ViewModelProvider(activity).get(ZmBaseConfViewModel.class);
    }

    /**
     * The view model of {@code activity} of the class named {@code className}; null without an
     * activity, once it is destroyed, or when no view model class has that name.
     */
    @Nullable
    public ViewModel getViewModel(@Nullable FragmentActivity activity, @NonNull String className) {
        if (activity == null || activity.isDestroyed()) {
            return null;
        }
        try {
            return new ViewModelProvider(activity).get(Class.forName(className).asSubclass(ViewModel.class));
        } catch (ClassNotFoundException | ClassCastException e) {
            return null;
        }
    }
}
