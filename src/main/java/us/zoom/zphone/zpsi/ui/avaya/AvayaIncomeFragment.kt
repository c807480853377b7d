/*
 * Incoming call screen that reuses PSIIncomeFragment but, when isPsiCallItem is set, handles an
 * Avaya group pickup call instead of a normal one. For those calls, accepting triggers a pickup
 * through CmmAvayaServiceHelper, while ending the call or a failed pickup status only dismisses
 * the screen. The decline, hold and decline-with-message controls are altered or hidden for them.
 * A universal listener added in initData and removed in onDestroy feeds pickup call id changes and
 * button status changes into the screen.
 */
package us.zoom.zphone.zpsi.ui.avaya

import android.view.View
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.StringUtils2
import us.zoom.videomeetings.R
import us.zoom.zphone.server.CallItem
import us.zoom.zphone.zpsi.server.avaya.AvayaCall
import us.zoom.zphone.zpsi.server.avaya.CmmAvayaServiceHelper
import us.zoom.zphone.zpsi.server.avaya.IFNUButtonUniversalListenerUI
import us.zoom.zphone.zpsi.ui.PSIIncomeFragment

class AvayaIncomeFragment: PSIIncomeFragment()  {

    companion object {
        private const val TAG = "AvayaIncomeFragment"
    }

    private val listener = object : IFNUButtonUniversalListenerUI.UniversalListener {
        override fun onGroupPickupUpdate(callId: String?) {
            // Normal calls ignore pickup updates; an empty or null callId dismisses the screen.
            if (!isPsiCallItem) return
            // handle avaya's group pickup call update
            if (StringUtils2.isEmptyOrNull(callId)) {
                dismiss()
            }

            // avayaGroupPickCallId
            this@AvayaIncomeFragment.callId = callId

            // update call status
            updateCallState()

        }

        override fun onStatusUpdated(buttonId: String, prevStatus: Int, curStatus: Int) {
            // Only for avaya group pick case
            if (!isPsiCallItem) return
            CmmAvayaServiceHelper.instance.findButtonById(buttonId)?.let {
                // Only buttons of fnuType 3 matter here; curStatus 2 keeps the screen open and
                // every other value dismisses it.
                if (it.fnuType == 3) {
                    // pick-up result
                    if (curStatus != 2) {
                        dismiss()
                    } else {
                        // stay on it .. for pick-up.
                    }
                }
            }
        }
    }

    /**
     * showDiversionInfo() is overriding from parent.
     */
    override fun showDiversionInfo(item: CallItem?) {
        // Any AvayaCall gets the pickup layout, whatever isPsiCallItem says; other items fall
        // through to the parent.
        if (item is AvayaCall) {
            Logger2.e(TAG, "setPanelType for IAvayaGroupPickCallItem")
            diversionReasonText?.visibility = View.VISIBLE
            diversionReasonText?.setText(R.string.zm_psi_avaya_pickup_for_917955)
            diversionReasonText?.setTextAppearance(R.style.ZmTextView_Button_Secondary_Small)
            //
            // show the pick-up for info if any, or hide the pick-up for info
            //
            item.getPickupForInfo().let {
                // An empty or null pickup-for value hides the name view.
                if (StringUtils2.isEmptyOrNull(it)) {
                    diversionNameView?.visibility = View.GONE
                } else {
                    diversionNameView?.visibility = View.VISIBLE
                    diversionNameView?.text = it
                }
            }
            //
            // hide original from info
            //
            diversionFromText?.visibility = View.GONE
            //
            // show the dialed number
            //
            diversionNumberView?.visibility = View.VISIBLE
            diversionNumberView?.text = item.getCalledNumber()

            // hide callee status
            presenceStateView?.visibility = View.GONE
        } else {
            // normal calls
            super.showDiversionInfo(item)
        }
    }

    override fun initData(): Boolean {
        // The listener is added after the parent's setup, whether or not it returned true.
        return super.initData().also {
            // register psi's listener
            IFNUButtonUniversalListenerUI.instance.addListener(listener)
        }
    }

    override fun acceptCall() {
        Logger2.e(TAG, "[onClickAcceptCall], callId:%s,", callId)

        if (isPsiCallItem) {
            // Group pickup calls are answered by a service pickup, not the parent's accept path.
            CmmAvayaServiceHelper.instance.pickupCall()
        } else {
            super.acceptCall()
        }
    }

    override fun onBackPressed(): Boolean {
        if(isPsiCallItem) {
            // Returns false without consulting the parent for group pickup calls.
            return false
        }
        return super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        IFNUButtonUniversalListenerUI.instance.removeListener(listener)
    }

    override fun onClickedEndCall(declineType: Int) {
        Logger2.e(TAG, "[onClickedEndCall], callId:%s,", callId)
        // declineType is ignored for group pickup calls; closing the screen is the only action.
        if (isPsiCallItem) {
            // is this group pick call
            dismiss()
        } else {
            super.onClickedEndCall(declineType)
        }
    }

    override fun updateDeclineWithMessageButton() {
        if (isPsiCallItem) {
            declineWithMessageView?.visibility = View.GONE
        } else {
            super.updateDeclineWithMessageButton()
        }
    }

    override fun setHoldStateButtons() {
        if (isPsiCallItem) {
            // do nothing
        } else {
            super.setHoldStateButtons()
        }
    }

    override fun updateCallState() {
        super.updateCallState()
        //
        // show resend for avaya group pick case
        //
        if (isPsiCallItem) {
            Logger2.e(TAG, "updateUI for IAvayaGroupPickCallItem")
            // Applied after the parent's update so the skip icon and ignore label replace whatever
            // the parent set.
            declineButton?.setImageResource(R.drawable.zm_sip_skip_call)
            declineLabel?.setText(R.string.zm_sip_sla_btn_ignore_82852)
        }
    }
}
