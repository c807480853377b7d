package com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel

/**
 * The share unit the label is attached to: Pending while its host is not set up (the label waits
 * for the first frame), Idle once it shows the share, Hidden once the label is destroyed.
 */
sealed class PrismVariation {
    object Pending : PrismVariation()

    object Idle : PrismVariation()

    object Hidden : PrismVariation()
}
