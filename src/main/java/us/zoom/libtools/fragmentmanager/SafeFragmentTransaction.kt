package us.zoom.libtools.fragmentmanager

import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle

/**
 * A fragment transaction that is committed the safe way: not at all once the manager has saved
 * its state (unless state loss is allowed), and now or later as asked.
 */
class SafeFragmentTransaction internal constructor(private val transaction: FragmentTransaction) {

    internal var allowingStateLoss = false
        private set
    internal var commitNow = false
        private set
    internal var addToBackStack = false
        private set

    fun add(fragment: Fragment, tag: String?) {
        transaction.add(fragment, tag)
    }

    fun add(@IdRes containerId: Int, fragment: Fragment, tag: String?) {
        transaction.add(containerId, fragment, tag)
    }

    fun remove(fragment: Fragment) {
        transaction.remove(fragment)
    }

    fun replace(@IdRes containerId: Int, fragment: Fragment, tag: String?) {
        transaction.replace(containerId, fragment, tag)
    }

    fun attach(fragment: Fragment) {
        transaction.attach(fragment)
    }

    fun detach(fragment: Fragment) {
        transaction.detach(fragment)
    }

    fun setMaxLifecycle(fragment: Fragment, state: Lifecycle.State) {
        transaction.setMaxLifecycle(fragment, state)
    }

    fun setReorderingAllowed(allowed: Boolean) {
        transaction.setReorderingAllowed(allowed)
    }

    fun setCustomAnimations(@AnimatorRes @AnimRes enter: Int, @AnimatorRes @AnimRes exit: Int,
                            @AnimatorRes @AnimRes popEnter: Int, @AnimatorRes @AnimRes popExit: Int) {
        transaction.setCustomAnimations(enter, exit, popEnter, popExit)
    }

    fun setAddToBackStack(add: Boolean) {
        addToBackStack = add
    }

    fun setAllowingStateLoss(allow: Boolean) {
        allowingStateLoss = allow
    }

    /** The same as [setAllowingStateLoss], under the name some screens call. */
    fun setAllowStateLoss(allow: Boolean) = setAllowingStateLoss(allow)

    /** Commit at once rather than on the next pass of the main thread (not with the back stack). */
    fun setCommitNow(now: Boolean) {
        commitNow = now
    }

    internal fun commit() {
        if (addToBackStack) {
            transaction.addToBackStack(null)
        }
        val now = commitNow && !addToBackStack
        when {
            now && allowingStateLoss -> transaction.commitNowAllowingStateLoss()
            now -> transaction.commitNow()
            allowingStateLoss -> transaction.commitAllowingStateLoss()
            else -> transaction.commit()
        }
    }
}

/**
 * Builds a transaction with [block] and commits it, unless the manager has saved its state and the
 * transaction does not allow state loss (then it is dropped).
 */
fun FragmentManager.startSafeTransaction(block: SafeFragmentTransaction.() -> Unit) {
    val safe = SafeFragmentTransaction(beginTransaction())
    safe.block()
    if (!isStateSaved || safe.allowingStateLoss) {
        safe.commit()
    }
}

/** The safe transaction on the activity's own fragment manager. */
fun FragmentActivity.startSafeTransaction(block: SafeFragmentTransaction.() -> Unit) {
    supportFragmentManager.startSafeTransaction(block)
}

/** The safe transaction on an activity's own fragment manager, in the form the screens call it. */
object FragmentTransactionUtil {
    @JvmStatic
    fun startSafeTransaction(activity: FragmentActivity, block: SafeFragmentTransaction.() -> Unit) {
        activity.startSafeTransaction(block)
    }
}

/** Runs safe transactions on one fragment manager, in the form the screens call it. */
class SafeFragmentTransactionRunner(private val fragmentManager: FragmentManager) {
    fun perform(block: (SafeFragmentTransaction) -> Unit) {
        fragmentManager.startSafeTransaction { block(this) }
    }
}
