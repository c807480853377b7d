/*
 * Maps the JSON body of a token reply onto fields through Gson, with each key named by
 * @SerializedName and a nested Version object under "version". Every field is public and has a
 * plain getter and setter that do no checks or conversion. The fields use boxed types, so a key
 * missing from the JSON leaves its field null rather than false or zero.
 */
package org.kp.tpmg.ttg.pexipsdk.common.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenResult {

    /**
     * Unboxing any Boolean field whose key was absent throws a NullPointerException, so callers
     * should test for null or compare against Boolean.TRUE.
     */
    @SerializedName("allow_1080p")
    @Expose
    public Boolean allow1080p;
    @SerializedName("analytics_enabled")
    @Expose
    public Boolean analyticsEnabled;
    /**
     * Kept as the Integer read from the JSON number. No unit is applied or checked here, and a
     * missing key gives null.
     */
    @SerializedName("bandwidth_in")
    @Expose
    public Integer bandwidthIn;
    @SerializedName("bandwidth_out")
    @Expose
    public Integer bandwidthOut;
    @SerializedName("call_type")
    @Expose
    public String callType;
    @SerializedName("chat_enabled")
    @Expose
    public Boolean chatEnabled;
    @SerializedName("conference_name")
    @Expose
    public String conferenceName;
    @SerializedName("current_service_type")
    @Expose
    public String currentServiceType;
    @SerializedName("display_name")
    @Expose
    public String displayName;
    /**
     * Stored as text. Nothing here parses it into a time or a number, so any expiry check is left
     * to the caller.
     */
    @SerializedName("expires")
    @Expose
    public String expires;
    @SerializedName("fecc_enabled")
    @Expose
    public Boolean feccEnabled;
    @SerializedName("guests_can_present")
    @Expose
    public Boolean guestsCanPresent;
    @SerializedName("participant_uuid")
    @Expose
    public String participantUuid;
    @SerializedName("role")
    @Expose
    public String role;
    @SerializedName("route_via_registrar")
    @Expose
    public Boolean routeViaRegistrar;
    @SerializedName("rtmp_enabled")
    @Expose
    public Boolean rtmpEnabled;
    @SerializedName("rtsp_enabled")
    @Expose
    public Boolean rtspEnabled;
    @SerializedName("service_type")
    @Expose
    public String serviceType;
    /**
     * Holds whatever string the reply carried under "token", or null if the key is missing.
     */
    @SerializedName("token")
    @Expose
    public String token;
    /**
     * Gson fills this from the nested "version" object using the Version class; it is null when
     * the key is missing.
     */
    @SerializedName("version")
    @Expose
    public Version version;
    @SerializedName("vp9_enabled")
    @Expose
    public Boolean vp9Enabled;

    /**
     * Each getter returns the stored reference unchanged, so a field that was never filled returns
     * null.
     */
    public Boolean getAllow1080p() {
        return allow1080p;
    }

    public Boolean getAnalyticsEnabled() {
        return analyticsEnabled;
    }

    public Integer getBandwidthIn() {
        return bandwidthIn;
    }

    public Integer getBandwidthOut() {
        return bandwidthOut;
    }

    public String getCallType() {
        return callType;
    }

    public Boolean getChatEnabled() {
        return chatEnabled;
    }

    public String getConferenceName() {
        return conferenceName;
    }

    public String getCurrentServiceType() {
        return currentServiceType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getExpires() {
        return expires;
    }

    public Boolean getFeccEnabled() {
        return feccEnabled;
    }

    public Boolean getGuestsCanPresent() {
        return guestsCanPresent;
    }

    public String getParticipantUuid() {
        return participantUuid;
    }

    public String getRole() {
        return role;
    }

    public Boolean getRouteViaRegistrar() {
        return routeViaRegistrar;
    }

    public Boolean getRtmpEnabled() {
        return rtmpEnabled;
    }

    public Boolean getRtspEnabled() {
        return rtspEnabled;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getToken() {
        return token;
    }

    public Version getVersion() {
        return version;
    }

    public Boolean getVp9Enabled() {
        return vp9Enabled;
    }

    /**
     * Setters overwrite the field with no check and accept null. Under default Gson settings, null
     * fields are dropped when serialized.
     */
    public void setAllow1080p(Boolean allow1080p) {
        this.allow1080p = allow1080p;
    }

    public void setAnalyticsEnabled(Boolean analyticsEnabled) {
        this.analyticsEnabled = analyticsEnabled;
    }

    public void setBandwidthIn(Integer bandwidthIn) {
        this.bandwidthIn = bandwidthIn;
    }

    public void setBandwidthOut(Integer bandwidthOut) {
        this.bandwidthOut = bandwidthOut;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public void setChatEnabled(Boolean chatEnabled) {
        this.chatEnabled = chatEnabled;
    }

    public void setConferenceName(String conferenceName) {
        this.conferenceName = conferenceName;
    }

    public void setCurrentServiceType(String currentServiceType) {
        this.currentServiceType = currentServiceType;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public void setFeccEnabled(Boolean feccEnabled) {
        this.feccEnabled = feccEnabled;
    }

    public void setGuestsCanPresent(Boolean guestsCanPresent) {
        this.guestsCanPresent = guestsCanPresent;
    }

    public void setParticipantUuid(String participantUuid) {
        this.participantUuid = participantUuid;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setRouteViaRegistrar(Boolean routeViaRegistrar) {
        this.routeViaRegistrar = routeViaRegistrar;
    }

    public void setRtmpEnabled(Boolean rtmpEnabled) {
        this.rtmpEnabled = rtmpEnabled;
    }

    public void setRtspEnabled(Boolean rtspEnabled) {
        this.rtspEnabled = rtspEnabled;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Swaps in the whole nested object. The caller's Version is held by reference, so later
     * changes to it show through here.
     */
    public void setVersion(Version version) {
        this.version = version;
    }

    public void setVp9Enabled(Boolean vp9Enabled) {
        this.vp9Enabled = vp9Enabled;
    }

}
