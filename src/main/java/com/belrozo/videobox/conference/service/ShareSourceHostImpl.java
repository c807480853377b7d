/*
 * Registers a share source host under the route group "share" at path "/meeting/ShareSourceHost".
 * It reports its tag as the module name, creates no module for any mainboard type and ignores
 * incoming messages.
 */
package com.belrozo.videobox.conference.service;

import us.zoom.annotation.ZmRoute;
import us.zoom.bridge.template.ZmMessage;
import us.zoom.core.interfaces.ZmModule;
import us.zoom.core.model.ZmMainboardType;
import us.zoom.module.api.meeting.IShareSourceHost;

@ZmRoute(group = "share", name = "IShareSourceHost", path = "/meeting/ShareSourceHost")
public class ShareSourceHostImpl implements IShareSourceHost {

    private static final String TAG = "ShareSourceHostImpl";

    public ShareSourceHostImpl() {
    }

    @Override
    public ZmModule createModule(ZmMainboardType mainboardType) {
        // Returns null for every mainboard type, so this host supplies no module instance.
        return null;
    }

    @Override
    public String getModuleName() {
        return TAG;
    }

    /**
     * The body is empty, so every routed message is dropped whatever its payload type.
     */
    @Override
    public <T> void onMessageReceived(ZmMessage<T> zmMessage) {
    }


}
