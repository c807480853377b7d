/*
 * Keeps the extension render unit in step with share, template and watermark events. Settings come
 * from ExtensionUnitRepository and the position from RenderInfoRepository. The target is the first
 * combiner registered for RenderInfo.RenderInfoSource. Events that change the share data push the
 * share source id first and then reapply the size. A single ExtensionUnitSizeHelper is reused for
 * every size update.
 */
package us.zoom.presentmode.viewer.usecase

import us.zoom.common.render.units.ZmBaseRenderUnit
import us.zoom.core.helper.Logger2
import us.zoom.presentmode.viewer.render.combine.RenderCombiner
import us.zoom.presentmode.viewer.render.data.RenderInfo
import us.zoom.presentmode.viewer.repository.ExtensionUnitRepository
import us.zoom.presentmode.viewer.repository.RenderInfoRepository
import us.zoom.presentmode.viewer.util.ExtensionUnitSizeHelper

/**
 * Extension Unit 相关使用场景
 */
class ExtensionUnitUseCase(
    private val extensionUnitRepository: ExtensionUnitRepository,
    private val renderInfoRepository: RenderInfoRepository,
) : ExtensionUseCase {

    companion object {

        private const val TAG = "ExtensionUnitUseCase"
    }

    /**
     * Lazy without synchronization, so this must only be touched from one thread; its fields are
     * overwritten on each update rather than rebuilt.
     */
    private val extensionUnitSizeHelper by lazy(LazyThreadSafetyMode.NONE) { ExtensionUnitSizeHelper() }
    /**
     * Null when there is no renderer or its render unit is not a ZmBaseRenderUnit; size updates
     * then stop.
     */
    private fun findRenderUnit(): ZmBaseRenderUnit? = findRenderer()?.renderUnit as? ZmBaseRenderUnit

    private fun findRenderer(): RenderCombiner.CombinerCallback? {
        // Only the first combiner for the source is used; a missing combiner or one that is not a
        // CombinerCallback gives null.
        return renderInfoRepository.getCombiners(RenderInfo.RenderInfoSource).firstOrNull() as? RenderCombiner.CombinerCallback
    }

    fun onShareDataSizeChanged() {
        Logger2.logFormatted(TAG, "[onShareDataSizeChanged]")

        updateShareSourceId()

        updateExtensionUnitSize()
    }

    fun onTemplateReloading() {
        Logger2.logFormatted(TAG, "[onTemplateReloading]")

        // Only set here and cleared in onTemplateReloaded; this class does not read it.
        extensionUnitRepository.isTemplateReloading = true
    }

    fun onTemplateReloaded() {
        Logger2.logFormatted(TAG, "[onTemplateReloaded]")

        extensionUnitRepository.isTemplateReloading = false

        updateShareSourceId()

        updateExtensionUnitSize()
    }

    fun onUserZoomShareUnit() {
        Logger2.logFormatted(TAG, "[onUserZoomShareUnit]")

        updateExtensionUnitSize()
    }

    fun onWaterMarkUnitPositionChanged() {
        Logger2.logFormatted(TAG, "[onWaterMarkUnitPositionChanged]")

        // Skipped entirely while the repository suppresses position updates.
        extensionUnitRepository
            .takeIf { !it.isPositionUpdateSuppressed }
            ?.let { updateExtensionUnitSize() }
    }

    private fun updateExtensionUnitSize() {
        if (!extensionUnitRepository.isExtensionEnabled) {
            Logger2.log(TAG, "[updateExtensionUnitSize] ignore")
            return
        }

        val unit = findRenderUnit() ?: let {
            Logger2.log(TAG, "[updateExtensionUnitSize] unit is null")
            return
        }

        Logger2.log(TAG, "[updateExtensionUnitSize]")

        val sizeHelper = extensionUnitSizeHelper
        sizeHelper.baseSize = extensionUnitRepository.baseSize
        // Position is only overwritten when non-null, so a null keeps whatever the shared helper
        // received on an earlier call.
        renderInfoRepository.position?.let { sizeHelper.position = it }
        sizeHelper.scale = extensionUnitRepository.scale
        sizeHelper.applyTo(unit)
    }

    fun refreshExtension() {
        Logger2.logFormatted(TAG, "[refreshExtension]")
        findRenderer()?.refresh()
    }

    /**
     * 更新渲染到扩展单元的数据数据来源
     */
    private fun updateShareSourceId() {
        val combinerCallback = findRenderer()
        // Without a renderer the id is dropped silently; the next event will push the current
        // value again.
        combinerCallback ?: return

        val shareSourceId = extensionUnitRepository.shareSourceId
        Logger2.log(TAG, "[updateExtensionRelativeShareSourceId] shareSourceId:$shareSourceId")
        combinerCallback.setShareSourceId(shareSourceId)
    }
}
