package app.ui.click;

import android.view.View;

/**
 * Click wrapper that forwards a fixed id together with the clicked view to its callback.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public interface ClickCallback {
        void _internalCallbackOnClick(int index, View v);
    }

    public final ClickCallback cb;
    public final int index;

    /**
     * The index is fixed when the listener is built, so one callback can tell apart the views that
     * share it.
     */
    public IndexedClickListener(ClickCallback cb, int index) {
        this.cb = cb;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Every click on the view passes the same index.
        cb._internalCallbackOnClick(index, v);
    }
}
