/*
 * Wraps MessengerModule's Q() result as a no-argument boolean check evaluated per call.
 */
package com.belrozo.videobox.provider.deeplink2

import us.zoom.zimmsg.module.MessengerModule

private val FeatureEnabledCheck9: () -> Boolean = {
    MessengerModule.getInstance().Q()
}
