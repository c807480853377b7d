package org.kp.tpmg.ttg.dmc.common.service.asynctask

import android.app.Activity
import android.view.View
import java.io.File

/**
 * A ShareImageTask for the front of the card, saved in the app's cache as dmc_card_front.jpg.
 */
class ScreenshotTask(activity: Activity?, view: View?, category: Int) :
    ShareImageTask(activity, view, activity?.let { File(it.cacheDir, "dmc_images/dmc_card_front.jpg").absolutePath }, category)
