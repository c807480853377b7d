package us.zoom.zmsg.deeplink

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import us.zoom.zmsg.msgapp.MessengerInstance

/**
 * Follows, while [owner] lives, the chat-link actions of [viewModel] for the page [fragment] (of the
 * chat [sessionId], none for a list) in [activity]: the screens they lead to would open on
 * [fragmentManager], and [onDismiss] closes the page once a link leads away from it. The view model
 * has no such actions yet (it only sends join requests, and the module's DeepLinkNavigator has no
 * screens), so there is nothing to follow and [onDismiss] is not called.
 */
fun observeDeepLink(
    activity: FragmentActivity,
    viewModel: DeepLinkViewModel,
    owner: LifecycleOwner,
    fragmentManager: FragmentManager,
    fragment: Fragment,
    sessionId: String?,
    inst: MessengerInstance,
    onDismiss: () -> Unit,
) {
}
