package com.brivitra.patientengagement.authentication.login.utilities;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches a screen's root view and tells its listener when the soft keyboard comes up or goes
 * away: the keyboard counts as shown while it covers more than a sixth of the root view.
 */
public class KeyboardObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    /** Hears the keyboard come up and go away. */
    public interface IKeyboardListener {
        void onKeyboardVisibilityChanged(boolean visible);
    }

    private final View root;
    private final IKeyboardListener listener;
    private boolean keyboardVisible;

    public KeyboardObserver(View root, IKeyboardListener listener) {
        this.root = root;
        this.listener = listener;
        root.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        int height = root.getRootView().getHeight();
        if (height == 0) {
            return;
        }
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        boolean shown = height - visible.bottom > height / 6;
        if (shown != keyboardVisible) {
            keyboardVisible = shown;
            listener.onKeyboardVisibilityChanged(shown);
        }
    }
}
