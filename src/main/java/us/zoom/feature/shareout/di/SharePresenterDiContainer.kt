/*
 * Builds and caches the share presenter's object graph: data sources, repositories, use cases, a
 * camera API and a capture controller, each created on first request and then reused. It forwards
 * the host interface to the given host and passes itself as that host to the data sources and the
 * native use case. The public ShareDi accessors and getCaptureController are the entry points.
 * They reach lower layers through the private getters, so the first use-case call also builds the
 * repositories and data sources it depends on.
 */
package us.zoom.feature.shareout.di

import us.zoom.feature.shareout.api.ShareCameraApi
import us.zoom.feature.shareout.base.ISharePresenterHost
import us.zoom.feature.shareout.datasource.ShareCommonDataSource
import us.zoom.feature.shareout.datasource.SharePresenerCommandDataSource
import us.zoom.feature.shareout.datasource.SharePresenterPermissionDataSource
import us.zoom.feature.shareout.helper.ShareOutCaptureController
import us.zoom.feature.shareout.repository.SharePresenerCommandRepository
import us.zoom.feature.shareout.repository.SharePresenterPermissionRepository
import us.zoom.feature.shareout.usecase.SharePresenterCommandUseCaseImpl
import us.zoom.feature.shareout.usecase.SharePresenterNativeUseCaseImpl
import us.zoom.feature.shareout.usecase.SharePresenterPermissionUseCaseImpl

/**
 * Every ISharePresenterHost call that the container does not override goes to host, and the lazily
 * built objects receive the container as their host.
 */
class SharePresenterDiContainer(
    private val host: ISharePresenterHost,
) : ISharePresenterHost by host, ShareDi {
    override fun permissionUseCase(): SharePresenterPermissionUseCaseImpl {
        return getPermissionUseCase()
    }

    /**
     * The first call also builds the command and permission repositories, and through them the
     * command, permission and common data sources, if they do not exist yet.
     */
    override fun commandUseCase(): SharePresenterCommandUseCaseImpl {
        return getCommandUseCase()
    }

    override fun nativeUseCase(): SharePresenterNativeUseCaseImpl {
        return getNativeUseCase()
    }

    /**
     * Unlike the other members, this is created eagerly with the container, so getCameraApi always
     * returns the same instance.
     */
    private val cameraApi = ShareCameraApi()

    override fun getCameraApi(): ShareCameraApi = cameraApi

    /**
     * With NONE there is no locking, so two threads reading an unbuilt value at the same moment
     * may each construct their own instance.
     */
    private val commonDataSourceLazy =
        lazy(LazyThreadSafetyMode.NONE) {
            ShareCommonDataSource(this)
        }
    private val permissionDataSourceLazy =
        lazy(LazyThreadSafetyMode.NONE) {
            SharePresenterPermissionDataSource(this)
        }
    private val commandDataSourceLazy =
        lazy(LazyThreadSafetyMode.NONE) {
            SharePresenerCommandDataSource(this)
        }
    private val permissionRepositoryLazy =
        lazy(LazyThreadSafetyMode.NONE) {
            SharePresenterPermissionRepository(getPermissionDataSource())
        }
    private val commandRepositoryLazy =
        lazy(LazyThreadSafetyMode.NONE) {
            // This reads permissionDataSourceLazy, so it holds the same permission data source
            // instance as the permission repository.
            SharePresenerCommandRepository(
                this,
                getCommandDataSource(),
                getPermissionDataSource(),
                getCommonDataSource()
            )
        }
    private val permissionUseCaseLazy =
        lazy(LazyThreadSafetyMode.NONE) {
            SharePresenterPermissionUseCaseImpl(getPermissionRepository())
        }
    private val commandUseCaseLazy =
        lazy(LazyThreadSafetyMode.NONE) {
            // It takes the same permission repository instance that the permission use case wraps.
            SharePresenterCommandUseCaseImpl(getCommandRepository(), getPermissionRepository())
        }
    private val nativeUseCaseLazy =
        lazy(LazyThreadSafetyMode.NONE) {
            SharePresenterNativeUseCaseImpl(this)
        }

    /**
     * It reuses the command data source held by the command repository rather than creating a
     * second one.
     */
    private val captureControllerLazy =
        lazy(LazyThreadSafetyMode.NONE) {
            ShareOutCaptureController(getCommandDataSource())
        }

    /** Where the share-out screen's captured frames go (ShareOutUiViewModel). */
    fun getCaptureController() = captureControllerLazy.value

    private fun getCommonDataSource() = commonDataSourceLazy.value

    private fun getCommandDataSource() = commandDataSourceLazy.value

    private fun getCommandRepository() = commandRepositoryLazy.value

    private fun getPermissionDataSource() = permissionDataSourceLazy.value

    private fun getPermissionRepository() = permissionRepositoryLazy.value

    private fun getCommandUseCase() = commandUseCaseLazy.value

    private fun getNativeUseCase() = nativeUseCaseLazy.value

    private fun getPermissionUseCase() = permissionUseCaseLazy.value


    companion object {
        private const val TAG = "SharePresenterDiContainer"
    }
}
