package us.zoom.feature.shareout.api

import android.content.Context
import us.zoom.feature.shareout.data.ShareOutEvent

/** The meeting's side of what the share-out screen asks ([ShareOutApi.eventListener]). */
interface ShareOutEventListener {
    fun onEvent(context: Context, event: ShareOutEvent)
}
