package com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.intent

/** What the share info label's view model is told, through its sendIntent. */
sealed interface IShareInfoLabelIntent
