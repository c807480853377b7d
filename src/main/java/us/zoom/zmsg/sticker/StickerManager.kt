package us.zoom.zmsg.sticker

import android.content.Context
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
    }
}
