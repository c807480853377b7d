package org.kp.tpmg.ttg.mdozoomsdk.initsdk

import us.zoom.sdk.ZoomSDKInitializeListener

/**
 * Receives the outcome of SdkInitializer.initSDK.
 */
interface SdkInitCallback : ZoomSDKInitializeListener
