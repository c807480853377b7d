/*
 * Carries a call type and an sdp text for a call request. The constructors and setters reject null
 * for either value through the Kotlin runtime null checks, which throw at once.
 */
package org.kp.tpmg.ttg.pexipsdk.common.service.models;

import kotlin.jvm.internal.Intrinsics;

/**
 * Model class for call request.
 * Note: Properties should exactly match the JSON key names
 */
public final class CallRequest {
    public String call_type;
    public String sdp;

    public final String getCall_type$pexip_release() {
        return this.call_type;
    }

    public final String getSdp$pexip_release() {
        return this.sdp;
    }

    public final void setCall_type$pexip_release(String call_type) {
        Intrinsics.checkParameterIsNotNull(call_type, "<set-?>");
        this.call_type = call_type;
    }

    public final void setSdp$pexip_release(String sdp) {
        Intrinsics.checkParameterIsNotNull(sdp, "<set-?>");
        this.sdp = sdp;
    }

    /**
     * The explicit call_type replaces the "WEBRTC" set just before, so any non-null text is kept.
     */
    public CallRequest(String call_type, String sdp) {
        Intrinsics.checkParameterIsNotNull(call_type, "call_type");
        Intrinsics.checkParameterIsNotNull(sdp, "sdp");
        this.call_type = "WEBRTC";
        this.call_type = call_type;
        this.sdp = sdp;
    }

    /**
     * When only sdp is given, call_type is fixed to "WEBRTC".
     */
    public CallRequest(String sdp) {
        Intrinsics.checkParameterIsNotNull(sdp, "sdp");
        this.call_type = "WEBRTC";
        this.sdp = sdp;
    }
}
