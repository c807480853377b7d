package us.zoom.core.data;

import java.util.ArrayList;

import us.zoom.core.interfaces.IEventListener;

/**
 * The listeners of one sink: each added once, handed out as a copy so that a listener may
 * remove itself while the others are being called.
 */
public class ListenerList {

    private final ArrayList<IEventListener> mListeners = new ArrayList<>();

    public synchronized void add(IEventListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public synchronized void remove(IEventListener listener) {
        mListeners.remove(listener);
    }

    public synchronized void clear() {
        mListeners.clear();
    }

    public synchronized int size() {
        return mListeners.size();
    }

    public synchronized IEventListener[] getAll() {
        return mListeners.toArray(new IEventListener[0]);
    }
}
