/*
 * Rebuilds CmmPttManager's channel map from the PTT service and keeps existing beans wherever
 * possible. The steps run in order: load the service, take the current map, clear it, query the
 * count, read each channel by index and merge it with the earlier map by channelId.
 */
package us.zoom.zphone.zpbx.ptt

import us.zoom.core.helper.Logger2

internal object LoadChannelsAction : Function0<Unit> {

    override fun invoke() {
        val cmmPttManager = CmmPttManager
        val pttService = cmmPttManager.getPttService()
        pttService?.load()
        // Taken before clearChannels so the previous beans are still reachable for merging after
        // the map is emptied.
        val cacheChannel = cmmPttManager.copyChannelMap()
        cmmPttManager.clearChannels()
        val size = cmmPttManager.queryServiceStatus()
        Logger2.e("CmmPttManager", "load data, data size:$size")
        // A loaded channel with no cached entry is stored as loaded. A changed channel is stored
        // as the new item after updateFrom copies data from the old bean. An unchanged channel
        // keeps the old bean object, so existing references stay valid. Null items are skipped,
        // and a size of 0 skips the loop.
        for (i in 0 until size) {
            val item = cmmPttManager.getChannelByIndex(i) ?: continue
            val oldItem = cacheChannel[item.channelId]
            if (oldItem != null) {
                if (!oldItem.isSame(item)) {
                    item.updateFrom(oldItem)
                    cmmPttManager.putChannelBeanOf(item)
                    Logger2.e("CmmPttManager", "load data, update old bean,new:$item,old:$oldItem")
                } else {
                    cmmPttManager.putChannelBeanOf(oldItem)
                    Logger2.e("CmmPttManager", "load data, cacheChannel old Item:$oldItem")
                }
            } else {
                cmmPttManager.putChannelBeanOf(item)
                Logger2.e("CmmPttManager", "load data, cacheChannel new Item:$item")
            }
        }
        //write a dummy bean when no channel was loaded
        if (cmmPttManager.getChannelMap().isEmpty()) {
            cmmPttManager.getChannelMap()["--123456--"] = PTTChannelData(
                "--123456--", "", "", 0,
                false, null
            ).apply { mode = 0 }
        }
    }

}
