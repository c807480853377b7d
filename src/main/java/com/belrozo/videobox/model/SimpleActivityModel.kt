package com.belrozo.videobox.model

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * A page to open in the simple activity: its fragment route path and arguments, the extras the
 * activity itself gets, and where it is opened from (the fragment when given, else the context),
 * for a result when the request code is not negative.
 */
class SimpleActivityModel(
    val context: Context,
    val fragmentPath: String?,
    val fragmentArguments: Bundle? = null,
    val extraParams: Bundle? = null,
    val fragment: Fragment? = null,
    val requestCode: Int = -1
)
