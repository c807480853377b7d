/* Stand-in for the Zoom Rooms engine's manager (room detection and pairing live in the native
 * engine): it keeps the listeners pages add, and with no engine loaded no room is ever detected,
 * so the detect state stays Normal. */
package com.belrozo.videobox.zr;

import java.util.concurrent.CopyOnWriteArrayList;

import us.zoom.module.api.zr.IZmZRService;

public class ZRManager {
    private static final ZRManager INSTANCE = new ZRManager();

    private final CopyOnWriteArrayList<IZmZRService.Listener> listeners = new CopyOnWriteArrayList<>();

    public static ZRManager getInstance() {
        return INSTANCE;
    }

    public void addListener(IZmZRService.Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(IZmZRService.Listener listener) {
        listeners.remove(listener);
    }

    public IZmZRService.ZRDetectState getDetectState() {
        return IZmZRService.ZRDetectState.Normal;
    }
}
