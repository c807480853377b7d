/*
 * Connects view models to a fragment. attachViewModels passes each argument to attachViewModel and
 * returns the same array. attachViewModel attaches IZMViewModel instances to the messenger, sends
 * their reactions to MoreSheetListener, and detaches them when the fragment's view is destroyed.
 */
@file:JvmName("IZMViewModelKt")

package us.zoom.zmsg.dataflow

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import us.zoom.zmsg.msgapp.MessengerInstance

fun <T : ViewModel> Fragment.attachViewModels(
    inst: MessengerInstance,
    vararg args: T,
): Array<out T> {
    args.forEach {
        attachViewModel(it, this, inst)
    }
    return args
}

// 绑定消息实例并转发界面反应，视图销毁时解绑
fun <T : ViewModel> attachViewModel(p: T, fragment: Fragment, inst: MessengerInstance) {
    // Other ViewModel types pass through unchanged.
    if (p is IZMViewModel) {
        p.attach(inst)
        fragment.run {
            MoreSheetListener.observeReactions(this, p.reactions)
            // Tied to the view lifecycle rather than the fragment's, so detach runs when the view
            // is destroyed even if the fragment itself lives on.
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    p.detach(inst)
                }
            })
        }
    }
}
