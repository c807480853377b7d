package us.zoom.aicplus.base.viewmodel

import androidx.lifecycle.ViewModel

/**
 * The view models of the AI companion screens.
 */
open class BaseViewModel : ViewModel()
