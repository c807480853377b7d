// Stand-in for the native hybrid SDK (the engine that runs the clinical notes' in-meeting page in
// split mode), which is not part of this build: it takes the init parameters and header updates
// and runs nothing.
package us.zoom.hybrid.jni;

import java.util.Map;

import us.zoom.ZoomHybridSDK.android.proto.ZoomHybridSDKProtos;

public class ZHybridSDK {

    public void init(ZoomHybridSDKProtos.ZMHybridSDKSplitModeInitParams params) {
    }

    public void unInit() {
    }

    public void updateSplitModeInMeetingWebViewRequestHeaderMap(Map<String, String> headers) {
    }
}
