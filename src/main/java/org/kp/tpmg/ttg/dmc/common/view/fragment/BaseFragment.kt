package org.kp.tpmg.ttg.dmc.common.view.fragment

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import org.kp.tpmg.ttg.dmc.R
import org.kp.tpmg.ttg.dmc.utils.DMCUtilities
import org.kp.tpmg.ttg.dmc.utils.DeviceOrientationManager

/**
 * What the member card screens share: the title, the host's drawer, moving between the card's
 * pages in their container, and the card's dialogs.
 */
open class BaseFragment : Fragment() {

    /**
     * The container the card pages replace each other in; 0 means the one this fragment is in.
     */
    private var idContainer: Int = 0

    fun setIdcontainer(containerId: Int) {
        idContainer = containerId
    }

    private fun containerId(): Int = if (idContainer != 0) idContainer else id

    fun setTitle(title: String) {
        (activity as? AppCompatActivity)?.supportActionBar?.title = title
    }

    fun lockNavigationDrawer() {
        DeviceOrientationManager.instance.mDrawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    fun unlockNavigationDrawer() {
        DeviceOrientationManager.instance.mDrawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    /**
     * Shows the fragment in this screen's container. A null bundle keeps the fragment's own
     * arguments; with addToBackStack, back returns here.
     */
    fun replaceFragment(context: Context, fragment: Fragment, bundle: Bundle?, addToBackStack: Boolean, tag: String) {
        if (bundle != null) {
            fragment.arguments = bundle
        }
        val transaction = parentFragmentManager.beginTransaction()
            .replace(containerId(), fragment, if (tag.isEmpty()) null else tag)
        if (addToBackStack) {
            transaction.addToBackStack(if (tag.isEmpty()) null else tag)
        }
        transaction.commit()
    }

    /**
     * The card data of the card at [position], with the container for the page that shows it.
     */
    fun loadBundleDataFromMemCard(position: Int): Bundle {
        return Bundle().apply {
            putSerializable("memberData", DeviceOrientationManager.instance.dmcMemberCardResponseList?.getOrNull(position))
            putInt("name", containerId())
        }
    }

    /**
     * To the front of the card (back to the page it was opened from), or to the back of the card
     * with [bundle]'s card.
     */
    fun flipCard(toFront: Boolean, bundle: Bundle) {
        if (toFront) {
            parentFragmentManager.popBackStack()
        } else {
            if (!bundle.containsKey("name")) {
                bundle.putInt("name", containerId())
            }
            replaceFragment(requireContext(), DMCUtilities.getBackFragmentForTemplateId(null), bundle, true, "")
        }
    }

    /**
     * The card opened full screen, on a tap ([fromOnClick]) or when the phone turns to landscape.
     */
    fun orientationChangeCard(fromOnClick: Boolean, bundle: Bundle) {
        bundle.putBoolean("fromOnClick", fromOnClick)
        DeviceOrientationManager.instance.isFullScreenLoaded = true
        replaceFragment(requireContext(), MemberCardDetailFragment(), bundle, true, "")
    }

    fun showAlertForWithOneButtonToDismiss(context: Context, title: String, message: String) {
        val resourceMap = DMCUtilities.initializeLocale(context)
        AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(DMCUtilities.getStringOnKey(context, resourceMap, "ok")) { dialog, _ -> dialog.dismiss() }
            .setCancelable(false)
            .show()
    }

    /**
     * The card cannot be shared while the consent text is missing.
     */
    fun showShareErrorDialog(context: Context?) {
        val ctx = context ?: return
        val resourceMap = DMCUtilities.initializeLocale(ctx)
        showAlertForWithOneButtonToDismiss(
            ctx,
            DMCUtilities.getStringOnKey(ctx, resourceMap, "error_title"),
            DMCUtilities.getStringOnKey(ctx, resourceMap, "error_message")
        )
    }

    /**
     * The privacy warning before sharing: Continue opens the share screen, Cancel stays.
     */
    fun showConsentDialog(context: Context?, title: String, consentText: String) {
        val ctx = context ?: return
        val resourceMap = DMCUtilities.initializeLocale(ctx)
        AlertDialog.Builder(ctx, R.style.AppCompatAlertDialogStyle)
            .setTitle(title)
            .setMessage(consentText)
            .setPositiveButton(DMCUtilities.getStringOnKey(ctx, resourceMap, "dmc_continue")) { dialog, _ ->
                dialog.dismiss()
                replaceFragment(ctx, ShareCardFragment(), Bundle(), true, "ShareCardFragment")
            }
            .setNegativeButton(DMCUtilities.getStringOnKey(ctx, resourceMap, "cancel")) { dialog, _ -> dialog.dismiss() }
            .setCancelable(false)
            .show()
    }
}
