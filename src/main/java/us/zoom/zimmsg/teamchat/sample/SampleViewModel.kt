package us.zoom.zimmsg.teamchat.sample

import androidx.lifecycle.ViewModel

/**
 * The sample page's view model, kept in the team chat's shared store.
 */
class SampleViewModel : ViewModel()
