package com.belrozo.videobox.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import us.zoom.zmsg.msgapp.MessengerInstance

/**
 * The base of the profile screens' view models: the app and the messenger that holds the user's
 * chat account.
 */
open class CustomStatusViewModel(
    application: Application,
    protected val inst: MessengerInstance
) : AndroidViewModel(application)
