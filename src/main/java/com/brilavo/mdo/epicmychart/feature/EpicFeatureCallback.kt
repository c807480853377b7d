package com.brilavo.mdo.epicmychart.feature

/**
 * Implemented by the hosting app's screen that handles the features MyChart hands back to it.
 */
interface EpicFeatureCallback
