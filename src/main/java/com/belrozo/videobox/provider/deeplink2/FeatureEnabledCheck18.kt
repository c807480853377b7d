/*
 * Reports whether MessengerModule currently has a messenger, asked anew on every call.
 */
package com.belrozo.videobox.provider.deeplink2

import us.zoom.zimmsg.module.MessengerModule

private val FeatureEnabledCheck18: () -> Boolean = {
    MessengerModule.getInstance().hasZoomMessenger()
}
