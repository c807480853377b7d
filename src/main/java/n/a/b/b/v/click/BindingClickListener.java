package n.a.b.b.v.click;

import android.view.View;

/**
 * Click listener that forwards each click, together with its callback id,
 * to an {@link OnClickCallback}.
 */
public final class BindingClickListener implements View.OnClickListener {

    public interface OnClickCallback {

        /**
         * callbackId is the id given at construction, so one callback can tell several listeners
         * apart.
         */
        void _internalCallbackOnClick(int callbackId, View v);
    }

    public final OnClickCallback callback;
    public final int callbackId;

    public BindingClickListener(OnClickCallback callback, int callbackId) {
        this.callback = callback;
        this.callbackId = callbackId;
    }

    @Override
    public void onClick(View v) {

        // callback is not null-checked, so it must be non-null when a click arrives.
        callback._internalCallbackOnClick(callbackId, v);
    }
}
