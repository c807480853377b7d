/*
 * Reports whether the common app has front line enabled, re-read on every call.
 */
package com.belrozo.videobox.provider.deeplink2

import com.belrozo.videobox.ptapp.ZmPTApp

private val FeatureEnabledCheck1: () -> Boolean = { ZmPTApp.getInstance().commonApp.isFrontLineEnabled }
