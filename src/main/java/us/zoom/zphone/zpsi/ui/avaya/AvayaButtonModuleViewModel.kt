/*
 * Builds the grouped list of Avaya feature buttons for the button module screen and keeps it in
 * step with status pushes from the service. reloadButtons reads every button from
 * CmmAvayaServiceHelper, sorts it into a group by its fnuType and posts the list. The universal
 * listener then patches one button's status in place and reposts the same list. The listener is
 * only registered between the lifecycle owner's onCreate and onDestroy, so the view model must be
 * added as an observer for updates to arrive.
 */
package us.zoom.zphone.zpsi.ui.avaya

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import us.zoom.libtools.ZmBaseApplication
import us.zoom.uicommon.widget.ToastHelper
import us.zoom.videomeetings.R
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.zpsi.server.avaya.CmmAvayaServiceHelper
import us.zoom.zphone.zpsi.server.avaya.IFNUButtonUniversalListenerUI
import us.zoom.zphone.zpsi.ui.avaya.AvayaButtonModuleGroupItem.GroupType

class AvayaButtonModuleViewModel : ViewModel(), DefaultLifecycleObserver {

    val context: Context?
        get() = ZmBaseApplication.getContext()

    /**
     * Top-level entries are the groups built by findOrCreateGroup; the listener and reloadButtons
     * both mutate this list and post it as is.
     */
    private val items: MutableList<AvayaButtonModuleItem> = mutableListOf()

    /**
     * The target we want to update.
     */
    private val liveItems: MutableLiveData<List<AvayaButtonModuleItem>> = MutableLiveData(items)

    val liveItemsView: LiveData<out List<AvayaButtonModuleItem>> = liveItems

    private val listener = object : IFNUButtonUniversalListenerUI.UniversalListener {
        override fun onStatusUpdated(buttonId: String, prevStatus: Int, curStatus: Int) {
            // Searches only inside group items and returns the first button whose id matches; if
            // none matches, the status change is dropped without a repost.
            items.firstNotNullOfOrNull { item ->
                if (item is AvayaButtonModuleGroupItem) {
                    item.getItems().filterIsInstance<AvayaButtonModuleButtonItem>().firstOrNull {
                        it.buttonId == buttonId
                    }
                } else {
                    null
                }
            }?.let {
                // handle special status if needed (hunt group button)
                if (it.type == 8) {
                    context?.let { context ->
                        when (curStatus) {
                            1 -> {
                                context.getString(R.string.zm_psi_avaya_hunt_group_opted_in_917955, it.label)
                            }
                            3 -> {
                                context.getString(R.string.zm_psi_avaya_hunt_group_opted_out_917955, it.label)
                            }
                            else -> null
                        }
                    }
                    ?.let { message ->
                        ToastHelper.show(message)
                    }
                }

                // update the status of the button
                it.status = curStatus
                // postValue lets this callback run off the main thread; observers receive the same
                // list object each time.
                liveItems.postValue(items)
            }
        }

        override fun onSubmitActionResult(buttonId: String, errorCode: Int) {
            // Handle errors
            if (errorCode != 0) {
                // No dialog appears when the application context is null; a zero errorCode is
                // treated as success.
                context?.let { context ->
                    CmmSIPCallManager.getInstance().showErrorDialog(
                        context.getString(R.string.zm_title_error),
                        context.getString(R.string.zm_psi_avaya_general_error_917955),
                    )
                }
            }
        }
    }

    private fun findOrCreateGroup(type: GroupType): AvayaButtonModuleGroupItem {
        // Groups are appended in the order their first button is met during a reload, e.g.
        // fnuTypes 8, 3, 2 yield hunt group, call handling, call routing.
        return (items.firstOrNull {
            it is AvayaButtonModuleGroupItem && it.getType() == type
        } as? AvayaButtonModuleGroupItem) ?: AvayaButtonModuleGroupItem(
            type
        ).also {
            items.add(it)
        }
    }

    /**
     * Update the status of a button.
     */
    fun updateButton(buttonId: String, status: String? = null, enabled: Boolean? = null) {
        // Update failed
        if (!CmmAvayaServiceHelper.instance.updateButton(buttonId, status, enabled)) {
            // Only a false return from the service helper leads here; null status or enabled
            // values are passed through unchanged.
            context?.let { context ->
                CmmSIPCallManager.getInstance().showErrorDialog(
                    context.getString(R.string.zm_title_error),
                    context.getString(R.string.zm_psi_avaya_general_error_917955),
                )
            }
        }
    }

    /**
     * Reload the buttons.
     */
    fun reloadButtons() {
        // clear the items
        items.clear()

        // reload the buttons
        CmmAvayaServiceHelper.instance.getButtons().forEach {
            // Each button becomes an AvayaButtonModuleButtonItem keyed by its instance id; the
            // group is created before the label check, so a type whose buttons all lack labels
            // still yields an empty group.
            when (it.fnuType) {
                2,
                6,
                7 -> {
                    findOrCreateGroup(GroupType.CALL_ROUTING).let { group ->
                        it.label?.let { label ->
                            group.addItem(
                                AvayaButtonModuleButtonItem(
                                    it.getInstanceId(),
                                    label,
                                    it.fnuType,
                                    it.status
                                )
                            )
                        }
                    }
                }
                3,
                4,
                5,
                9 -> {
                    findOrCreateGroup(GroupType.CALL_HANDLING).let { group ->
                        it.label?.let { label ->
                            group.addItem(
                                AvayaButtonModuleButtonItem(
                                    it.getInstanceId(),
                                    label,
                                    it.fnuType,
                                    it.status
                                )
                            )
                        }
                    }
                }
                8 -> {
                    findOrCreateGroup(GroupType.HUNT_GROUP).let { group ->
                        it.label?.let { label ->
                            group.addItem(
                                AvayaButtonModuleButtonItem(
                                    it.getInstanceId(),
                                    label,
                                    it.fnuType,
                                    it.status
                                )
                            )
                        }
                    }
                }
                else -> {
                    // Ignore unknown button types
                }
            }
        }

        // Posted once, after all groups are filled.
        liveItems.postValue(items)
    }

    /**
     * Pick up the call.
     */
    fun refresh() {
        // trigger pick up call
        CmmAvayaServiceHelper.instance.pickupCall()
    }

    /**
     * Registers the status and result listener; onDestroy removes the same instance, so each
     * onCreate must be paired with an onDestroy.
     */
    override fun onCreate(owner: LifecycleOwner) {
        IFNUButtonUniversalListenerUI.instance.addListener(listener)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        IFNUButtonUniversalListenerUI.instance.removeListener(listener)
    }
}
