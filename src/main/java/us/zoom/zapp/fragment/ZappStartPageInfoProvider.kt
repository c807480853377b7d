package us.zoom.zapp.fragment

import us.zoom.zapp.data.ZappStartPageInfo

/** A page that tells which page it starts on. */
interface ZappStartPageInfoProvider {
    fun getStartPageInfo(): ZappStartPageInfo?
}
