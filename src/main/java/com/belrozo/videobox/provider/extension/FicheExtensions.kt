package com.belrozo.videobox.provider.extension

import android.os.Bundle
import us.zoom.bridge.core.Fiche

/**
 * Helpers for building a fiche.
 */
object FicheExtensions {

    /** Puts each of [extraParams] into the fiche's arguments; none given leaves them as they are. */
    @JvmStatic
    fun withExtraParams(fiche: Fiche, extraParams: Bundle?): Fiche {
        if (extraParams != null) {
            fiche.getArguments().putAll(extraParams)
        }
        return fiche
    }
}
