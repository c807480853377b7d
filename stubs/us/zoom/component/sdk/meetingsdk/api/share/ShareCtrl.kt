/**
 * Stand-in for the meeting engine's API (no engine runs here): the share part of the engine, as its
 * controller hands it out.
 */
package us.zoom.component.sdk.meetingsdk.api.share

interface ShareCtrl {
    fun getAsShareMgr(): ASShareMgr

    fun getAsSharePortMgr(): ASSharePortMgr

    fun getShareMgr(): ShareMgr

    fun getAsShareRenderMgr(): ASShareRenderMgr

    fun getShareConfigMgr(): ShareConfigMgr

    fun getAsShareSourceMgr(): ASShareSourceMgr
}
