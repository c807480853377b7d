package com.brivitra.patientengagement.core.component;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/**
 * A hosted screen that shows a web page: its host asks it before closing, hands it the back press
 * and tells it of configuration changes the host keeps the screen through.
 */
public interface WebViewComponent {

    /**
     * The page's answer to whether it may be left.
     */
    interface BeforeUnloadCallback {
        void proceed();

        void cancel();
    }

    /**
     * True when the host may close the screen now (the component may close itself later).
     */
    boolean canClose();

    /**
     * True when the component consumed the back press.
     */
    boolean handleBackNavigation();

    void onRetainedConfigurationChange();

    /**
     * Asks the page whether it may be left (it may show its leave-page message); the answer goes to
     * the callback.
     */
    void shouldWarnBeforeUnload(BeforeUnloadCallback callback);

    /**
     * Whether the component lays itself out around the window insets (else its host does).
     */
    default boolean shouldHandleWindowInsets() {
        return false;
    }

    default void handleWindowInsets(WindowInsetsCompat insets, View view) {
    }
}
