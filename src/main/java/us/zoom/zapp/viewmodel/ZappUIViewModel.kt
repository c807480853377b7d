package us.zoom.zapp.viewmodel

import androidx.lifecycle.ViewModel

/**
 * An apps page's apps: the app shown and the apps opened in the page.
 */
class ZappUIViewModel : ViewModel()
