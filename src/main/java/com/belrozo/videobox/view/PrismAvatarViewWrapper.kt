/*
 * One wrapper serves one prism avatar view. When the builder names a drawable resource it is shown
 * as the profile picture; otherwise the picture is cleared and the view draws the builder's name
 * with its colour seed.
 */
package com.belrozo.videobox.view

import us.zoom.prism.avatar.ZMPrismAvatarView
import us.zoom.zmsg.view.avatar.AvatarDrawableBuilder

/** Shows what an [AvatarDrawableBuilder] describes in a prism avatar view. */
class PrismAvatarViewWrapper(val view: ZMPrismAvatarView) {

    fun show(builder: AvatarDrawableBuilder) {
        // A resource id of 0 means none, so the name branch runs instead.
        if (builder.drawableRes != 0) {
            view.setProfilePicture(view.context.getDrawable(builder.drawableRes))
        } else {
            view.setProfilePicture(null)
            view.setName(builder.name, builder.colorSeed)
        }
    }
}
