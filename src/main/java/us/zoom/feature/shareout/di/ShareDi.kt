/*
 * The permission and native use cases come back as their concrete Impl classes, and the command
 * one as the ShareOutUseCase type.
 */
package us.zoom.feature.shareout.di

import us.zoom.feature.shareout.api.ShareCameraApi
import us.zoom.feature.shareout.usecase.ShareOutUseCase
import us.zoom.feature.shareout.usecase.SharePresenterNativeUseCaseImpl
import us.zoom.feature.shareout.usecase.SharePresenterPermissionUseCaseImpl

/** The share presenter's use cases (SharePresenterDiContainer builds them) and its camera. */
interface ShareDi {
    fun permissionUseCase(): SharePresenterPermissionUseCaseImpl
    fun commandUseCase(): ShareOutUseCase
    fun nativeUseCase(): SharePresenterNativeUseCaseImpl
    /**
     * The returned camera api uses the rear camera until setFrontCamera(true) is called.
     */
    fun getCameraApi(): ShareCameraApi
}
