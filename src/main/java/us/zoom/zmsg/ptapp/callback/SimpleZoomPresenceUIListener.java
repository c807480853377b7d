package us.zoom.zmsg.ptapp.callback;

import androidx.annotation.NonNull;

import com.belrozo.videobox.ptapp.PTAppProtos;

/**
 * A presence listener that does nothing on any event unless it overrides it.
 */
public abstract class SimpleZoomPresenceUIListener implements ZoomPresenceUICallback.IZoomPresenceUIListener {
    @Override
    public void on_OOOTimeChanged(@NonNull PTAppProtos.OOOCalendarStatus oooCalStatus) {
    }
}
