package us.zoom.zapp.view

import us.zoom.zapp.data.ZappAppInst

/**
 * What an apps page does with its apps' pages in a [ZappViewManager], in the apps engine instance
 * [appInst].
 */
class ZappUILogic(private val appInst: ZappAppInst)
