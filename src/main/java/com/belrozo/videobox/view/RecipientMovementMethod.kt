package com.belrozo.videobox.view

import android.text.method.ArrowKeyMovementMethod

/** How the cursor of a field of recipient chips moves: as in any editable field, by keys and taps. */
class RecipientMovementMethod private constructor() : ArrowKeyMovementMethod() {

    companion object {
        private val INSTANCE = RecipientMovementMethod()

        @JvmStatic
        fun getInstance(): RecipientMovementMethod = INSTANCE
    }
}
