package us.zoom.zimmsg.teamchat.viewmodel

import androidx.lifecycle.ViewModel

/**
 * The team chat's page pager, shared through the tab-bar store. Its pages come in with the
 * team-chat body that shows them.
 */
class PagerViewModel : ViewModel()
