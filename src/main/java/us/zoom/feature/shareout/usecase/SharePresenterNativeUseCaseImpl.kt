package us.zoom.feature.shareout.usecase

import us.zoom.feature.shareout.base.ISharePresenterHost
import us.zoom.share.base.ShareBaseContext

/** The meeting engine's share state as the share presenter counts it. */
class SharePresenterNativeUseCaseImpl(
    private val host: ISharePresenterHost
) {
    /** How many users share in this client's conference instance. */
    fun getShareSourceCount(): Int {
        val di = ShareBaseContext.di
        return di.getSharingCount(di.getConfInstType())
    }
}
