package com.belrozo.videobox.service

import us.zoom.bridge.template.IService

/**
 * Tells which simple activity (the route of the activity that hosts a single page) a page opens in
 * for a process type: the common one, or the one of the meeting process.
 */
interface ISimpleActivityCategeryService : IService {
    fun getSimpleActivityPath(processType: Int): String
}
