package org.kp.tpmg.preventivecare.alpha.landingpage

import android.widget.FrameLayout
import android.widget.ImageView
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.controller.FrontController

/**
 * Stacks the photos of the members a card is about, each one partly over the one before it.
 */
object MemberIconStacker {

    @JvmStatic
    fun createStackedMembersIcon(mrns: List<String>, container: FrameLayout) {
        container.removeAllViews()
        val context = container.context
        val size = context.resources.getDimensionPixelSize(R.dimen.member_icon_size)
        val controller = FrontController.getInstance()
        mrns.forEachIndexed { index, mrn ->
            val icon = ImageView(context)
            icon.setImageBitmap(controller.getUserPhotoOrDefault(context, mrn))
            val params = FrameLayout.LayoutParams(size, size)
            // Each icon overlaps half of the one before it.
            params.marginStart = index * size / 2
            container.addView(icon, params)
        }
    }
}
