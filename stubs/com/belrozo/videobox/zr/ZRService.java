/* Stand-in for the Zoom Rooms service (the room client lives in the native rooms engine, absent):
 * the reminder to view a whiteboard opened on the room does nothing here. */
package com.belrozo.videobox.zr;

public class ZRService {
    private static final ZRService INSTANCE = new ZRService();

    public static ZRService getInstance() {
        return INSTANCE;
    }

    public void remindViewWhiteboardOnZRDoc(String docId, String docName, boolean openedOnZR) {
    }
}
