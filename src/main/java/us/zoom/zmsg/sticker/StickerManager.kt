package us.zoom.zmsg.sticker

import android.content.Context
import java.util.concurrent.ConcurrentHashMap
import us.zoom.libtools.utils.DensityUtils
import us.zoom.zmsg.msgapp.MessengerInstance

/**
 * The user's own stickers for the private-sticker panel, as the messenger's private-sticker
 * manager lists them (none while no messenger is signed in).
 */
class StickerManager(context: Context, messengerInst: MessengerInstance) {

    private val stickers = mutableListOf<StickerEvent>()

    init {
        loadStickers(messengerInst)
    }

    fun getStickers(): List<StickerEvent> = stickers.toList()

    fun loadStickers(messengerInst: MessengerInstance) {
        stickers.clear()
        val mgr = messengerInst.zoomMessenger?.privateStickerMgr ?: return
        for (id in mgr.stickers) {
            if (!id.isNullOrEmpty()) {
                stickers.add(StickerEvent(id, mgr.getStickerLocalPath(id)))
            }
        }
    }

    companion object {
        /** A sticker cell's side: 80dp. */
        private const val STICKER_SIZE_DP = 80f

        @JvmStatic
        fun getStickerSize(context: Context): Int = DensityUtils.dip2px(context, STICKER_SIZE_DP)

        /** The downloads started of stickers' pictures and of their previews: sticker id to request id. */
        private val originalDownloads = ConcurrentHashMap<String, String>()
        private val previewDownloads = ConcurrentHashMap<String, String>()

        @JvmStatic
        fun isOriginalDownloading(stickerId: String?): Boolean =
            !stickerId.isNullOrEmpty() && originalDownloads.containsKey(stickerId)

        @JvmStatic
        fun isPreviewDownloading(stickerId: String?): Boolean =
            !stickerId.isNullOrEmpty() && previewDownloads.containsKey(stickerId)

        @JvmStatic
        fun addOriginalDownload(stickerId: String?, requestId: String?) {
            if (!stickerId.isNullOrEmpty() && !requestId.isNullOrEmpty()) {
                originalDownloads[stickerId] = requestId
            }
        }

        @JvmStatic
        fun addPreviewDownload(stickerId: String?, requestId: String?) {
            if (!stickerId.isNullOrEmpty() && !requestId.isNullOrEmpty()) {
                previewDownloads[stickerId] = requestId
            }
        }
    }
}
