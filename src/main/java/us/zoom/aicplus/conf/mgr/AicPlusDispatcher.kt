package us.zoom.aicplus.conf.mgr

import us.zoom.aicplus.conf.viewmodel.AicPlusReceiveAic2ViewModel

/**
 * Hands the meeting's AI Companion requests and answers to the view models registered with it;
 * a view model given one (setDispatcher) leaves it when cleared.
 */
interface AicPlusDispatcher {

    /** Stops handing messages to [viewModel]. */
    fun unregister(viewModel: AicPlusReceiveAic2ViewModel)
}
