package us.zoom.prism.coachmark

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import us.zoom.prism.badge.ZMPrismTextBadgeImageView
import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.layout.ZMPrismConstraintLayout
import us.zoom.prism.text.ZMPrismTextView
import us.zoom.videomeetings.databinding.ZmPrismCoachMarkLayoutBinding

/**
 * The box of a [ZMPrismCoachMark]: its badge, title, message and two buttons.
 */
class CoachMarkContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ZMPrismConstraintLayout(context, attrs) {

    private val binding = ZmPrismCoachMarkLayoutBinding.inflate(LayoutInflater.from(context), this)

    fun getBadge(): ZMPrismTextBadgeImageView = binding.badge

    fun getCoachMarkTitle(): ZMPrismTextView = binding.title

    fun getCoachMarkMessage(): ZMPrismTextView = binding.message

    fun getPrimaryButton(): ZMPrismButton = binding.primaryButton

    fun getSecondaryButton(): ZMPrismButton = binding.secondaryButton
}
