package us.zoom.zimmsg.teamchat.viewmodel

import androidx.lifecycle.ViewModel

/**
 * The team chat's tab bar, shared through the tab-bar store. Its tabs come in with the team-chat
 * body that shows them.
 */
class TabBarViewModel : ViewModel()
