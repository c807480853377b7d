package com.brilavo.mdo.epicmychart.feature

/**
 * The screen that handles a phone number tapped in MyChart: the same callback as [EpicFeatureCallback].
 */
typealias MDOMyChartPhoneNumberClickListener = EpicFeatureCallback
