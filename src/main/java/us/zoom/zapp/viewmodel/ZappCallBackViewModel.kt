package us.zoom.zapp.viewmodel

import androidx.lifecycle.ViewModel

/**
 * The apps engine's requests to an apps page.
 */
class ZappCallBackViewModel : ViewModel()
