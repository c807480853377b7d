package us.zoom.business.common;

import androidx.annotation.NonNull;

import us.zoom.bridge.ServiceBridge;
import us.zoom.module.api.meeting.IZmMeetingService;

/** The modules' services that the chat and phone parts share, found through the service bridge. */
public class CommonServices {

    private static final CommonServices INSTANCE = new CommonServices();

    @NonNull
    public static CommonServices getInstance() {
        return INSTANCE;
    }

    /** The meeting module's service; null while no meeting module registers one. */
    public IZmMeetingService getMeetingService() {
        return ServiceBridge.getInstance().getService(IZmMeetingService.class);
    }
}
