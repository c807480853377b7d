/*
 * Holds the description of one conference participant, mapping snake_case JSON keys to camelCase
 * fields through Gson SerializedName annotations. Fields are boxed or String types with no initial
 * values, so each stays null until set, and every getter and setter passes values through
 * unchanged. Several properties named like flags, such as mute_supported and is_muted, are String,
 * while has_media, is_external and is_streaming_conference are Boolean, so readers must use the
 * type each field declares.
 */
package org.kp.tpmg.ttg.pexipsdk.common.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParticipantCreateModel {
    /**
     * Role is kept as free text; nothing here limits it to known values.
     */
    @SerializedName("role")
    @Expose
    public String role;
    @SerializedName("protocol")
    @Expose
    public String protocol;
    /**
     * The JSON key display_name maps to displayName. Renaming the field keeps the mapping, because
     * SerializedName sets the key, not the field name.
     */
    @SerializedName("display_name")
    @Expose
    public String displayName;
    @SerializedName("service_type")
    @Expose
    public String serviceType;
    /**
     * localAlias and overlayText are free text, stored unchanged.
     */
    @SerializedName("local_alias")
    @Expose
    public String localAlias;
    @SerializedName("overlay_text")
    @Expose
    public String overlayText;
    /**
     * This is a Boolean wrapper, so a missing value reads as null rather than false.
     */
    @SerializedName("has_media")
    @Expose
    public Boolean hasMedia;
    /**
     * This value is held as text, so a check must compare strings; treating it as a boolean needs
     * parsing by the caller.
     */
    @SerializedName("mute_supported")
    @Expose
    public String muteSupported;
    @SerializedName("fecc_supported")
    @Expose
    public String feccSupported;
    @SerializedName("disconnect_supported")
    @Expose
    public String disconnectSupported;
    @SerializedName("transfer_supported")
    @Expose
    public String transferSupported;
    /**
     * callDirection is text; no set of allowed directions is enforced here.
     */
    @SerializedName("call_direction")
    @Expose
    public String callDirection;
    @SerializedName("presentation_supported")
    @Expose
    public String presentationSupported;
    /**
     * encryption is held as a String, with no checks on its value.
     */
    @SerializedName("encryption")
    @Expose
    public String encryption;
    /**
     * isVideoCall and isAudioOnlyCall are separate strings, and nothing here keeps them from
     * contradicting each other.
     */
    @SerializedName("is_video_call")
    @Expose
    public String isVideoCall;
    @SerializedName("is_audio_only_call")
    @Expose
    public String isAudioOnlyCall;
    @SerializedName("is_muted")
    @Expose
    public String isMuted;
    /**
     * isExternal and isStreamingConference are Boolean, so they can be null when unset.
     */
    @SerializedName("is_external")
    @Expose
    public Boolean isExternal;
    @SerializedName("is_streaming_conference")
    @Expose
    public Boolean isStreamingConference;
    @SerializedName("is_presenting")
    @Expose
    public String isPresenting;
    /**
     * rxPresentationPolicy is text, passed through as is.
     */
    @SerializedName("rx_presentation_policy")
    @Expose
    public String rxPresentationPolicy;
    /**
     * buzzTime is a boxed Long, so it may be null and needs a check before unboxing.
     */
    @SerializedName("buzz_time")
    @Expose
    public Long buzzTime;
    /**
     * uuid is stored as plain text and is not parsed or checked for format.
     */
    @SerializedName("uuid")
    @Expose
    public String uuid;
    /**
     * spotlight is a boxed Integer and stays null until it is set.
     */
    @SerializedName("spotlight")
    @Expose
    public Integer spotlight;
    @SerializedName("uri")
    @Expose
    public String uri;
    @SerializedName("vendor")
    @Expose
    public String vendor;
    /**
     * external_node_uuid maps to externalNodeUuid and, like uuid, is plain unchecked text.
     */
    @SerializedName("external_node_uuid")
    @Expose
    public String externalNodeUuid;

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * The setter accepts null and empty names alike.
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getLocalAlias() {
        return localAlias;
    }

    public void setLocalAlias(String localAlias) {
        this.localAlias = localAlias;
    }

    public String getOverlayText() {
        return overlayText;
    }

    public void setOverlayText(String overlayText) {
        this.overlayText = overlayText;
    }

    /**
     * Returns null when unset, so assigning the result to a primitive boolean throws
     * NullPointerException.
     */
    public Boolean getHasMedia() {
        return hasMedia;
    }

    public void setHasMedia(Boolean hasMedia) {
        this.hasMedia = hasMedia;
    }

    public String getMuteSupported() {
        return muteSupported;
    }

    public void setMuteSupported(String muteSupported) {
        this.muteSupported = muteSupported;
    }

    public String getFeccSupported() {
        return feccSupported;
    }

    public void setFeccSupported(String feccSupported) {
        this.feccSupported = feccSupported;
    }

    public String getDisconnectSupported() {
        return disconnectSupported;
    }

    public void setDisconnectSupported(String disconnectSupported) {
        this.disconnectSupported = disconnectSupported;
    }

    public String getTransferSupported() {
        return transferSupported;
    }

    public void setTransferSupported(String transferSupported) {
        this.transferSupported = transferSupported;
    }

    public String getCallDirection() {
        return callDirection;
    }

    public void setCallDirection(String callDirection) {
        this.callDirection = callDirection;
    }

    public String getPresentationSupported() {
        return presentationSupported;
    }

    public void setPresentationSupported(String presentationSupported) {
        this.presentationSupported = presentationSupported;
    }

    public String getEncryption() {
        return encryption;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public String getIsVideoCall() {
        return isVideoCall;
    }

    public void setIsVideoCall(String isVideoCall) {
        this.isVideoCall = isVideoCall;
    }

    public String getIsAudioOnlyCall() {
        return isAudioOnlyCall;
    }

    public void setIsAudioOnlyCall(String isAudioOnlyCall) {
        this.isAudioOnlyCall = isAudioOnlyCall;
    }

    public String getIsMuted() {
        return isMuted;
    }

    public void setIsMuted(String isMuted) {
        this.isMuted = isMuted;
    }

    /**
     * The same unboxing rule as getHasMedia applies: this returns null when unset.
     */
    public Boolean getIsExternal() {
        return isExternal;
    }

    public void setIsExternal(Boolean isExternal) {
        this.isExternal = isExternal;
    }

    public Boolean getIsStreamingConference() {
        return isStreamingConference;
    }

    public void setIsStreamingConference(Boolean isStreamingConference) {
        this.isStreamingConference = isStreamingConference;
    }

    public String getIsPresenting() {
        return isPresenting;
    }

    public void setIsPresenting(String isPresenting) {
        this.isPresenting = isPresenting;
    }

    public String getRxPresentationPolicy() {
        return rxPresentationPolicy;
    }

    public void setRxPresentationPolicy(String rxPresentationPolicy) {
        this.rxPresentationPolicy = rxPresentationPolicy;
    }

    /**
     * Assigning the result to a primitive long throws NullPointerException when buzzTime is unset.
     */
    public Long getBuzzTime() {
        return buzzTime;
    }

    public void setBuzzTime(Long buzzTime) {
        this.buzzTime = buzzTime;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Returns null until setSpotlight is called with a value.
     */
    public Integer getSpotlight() {
        return spotlight;
    }

    public void setSpotlight(Integer spotlight) {
        this.spotlight = spotlight;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getExternalNodeUuid() {
        return externalNodeUuid;
    }

    /**
     * Stores the value without validation; any string, including null, is accepted.
     */
    public void setExternalNodeUuid(String externalNodeUuid) {
        this.externalNodeUuid = externalNodeUuid;
    }

}
