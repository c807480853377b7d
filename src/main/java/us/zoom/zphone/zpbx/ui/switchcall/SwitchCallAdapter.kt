/*
 * Backs a list of switchable calls. Each row takes one call id from switchLineCallIdList, looks up
 * its details through PhoneSettingsManager, and shows the device icon and label, the caller name
 * or number, and a switch button. A button click either switches the call at once and turns the
 * button into an animated spinner, or, when the permission listener's hasPermission(17) returns
 * true, only stores the call id until doSwitchCall() is called. Spinners started by clicks are
 * tracked so that dismiss() can stop them.
 */
package us.zoom.zphone.zpbx.ui.switchcall

import android.content.Context
import android.graphics.drawable.Animatable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import us.zoom.prism.button.ZMPrismButton
import us.zoom.videomeetings.R
import us.zoom.zphone.server.PhoneSettingsManager
import us.zoom.zphone.zpbx.server.CmmSIPLineCallItem

class SwitchCallAdapter(

    private val context: Context,
    var switchLineCallIdList: List<String>,
    private val permissionsSwitchCallListener: PermissionsSwitchCallListener?

) : BaseAdapter(), View.OnClickListener {

    /**
     * Call id held back by onClick when the listener's check returns true. doSwitchCall() uses it
     * and resets it to null, so a later call does nothing until another click stores a new id.
     */
    private var onClickLineCallId: String? = null
    /**
     * Buttons whose spinner onClick started, and which dismiss() stops. bindView removes a button
     * from this list when it rebinds that button to the idle state.
     */
    private val runningAnimationList = arrayListOf<ZMPrismButton>()

    /**
     * Returns null instead of throwing for a position outside the list, such as position 3 with
     * two ids, so a stale tag in onClick does not throw here.
     */
    override fun getItem(position: Int) = if (position >= 0 && position < switchLineCallIdList.size) {
        switchLineCallIdList[position]
    } else {
        null
    }

    /**
     * Row ids are positions, so they change whenever the list is replaced.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // New rows are inflated without a parent and made visible before binding. Recycled rows
        // are rebound as they are.
        val view = if (convertView == null) {
            val view = View.inflate(context, R.layout.view_stub_zm_phone_switch_call, null)
            view?.isVisible = true
            view
        } else {
            convertView
        }

        bindView(view, position)
        return view
    }

    /**
     * Every field is set on each call, in both branches, because a recycled row still holds the
     * text, icon and spinner of the call it showed before.
     */
    private fun bindView(convertView: View, position: Int) {
        convertView.setBackgroundResource(R.color.zm_white)
        val iconView = convertView.findViewById<AppCompatImageView>(R.id.switch_call_device_icon)
        val deviceNameView = convertView.findViewById<TextView>(R.id.zm_pbx_switch_call_device_name)
        val phoneIconView = convertView.findViewById<AppCompatImageView>(R.id.switch_call_phone_icon)
        val userNameView = convertView.findViewById<TextView>(R.id.zm_pbx_switch_call_user_name)
        val switchBtn = convertView.findViewById<ZMPrismButton>(R.id.zm_pbx_switch_call_button)
        switchBtn?.setOnClickListener(this)
        // The position stored in the tag is how onClick finds the call the button belongs to.
        switchBtn?.tag = position
        iconView?.isVisible = true
        phoneIconView?.isVisible = true
        switchBtn?.isVisible = true
        val lineCallId = switchLineCallIdList[position]
        val lineCallItem = PhoneSettingsManager.getInstance().getLineCallItem(lineCallId)
        val deviceType = lineCallItem?.deviceType
        // A call with no item or no device type gets an empty icon and label, not the
        // unknown-device fallback.
        iconView?.setImageDrawable(if (deviceType == null) null else SwitchCallUtils.getDeviceIcon(deviceType, context))
        deviceNameView?.text = if (deviceType == null) null else SwitchCallUtils.getDeviceText(deviceType, context)
        val callerName = lineCallItem?.callerName
        // Falls back to the caller number when the name is null or empty.
        if (!TextUtils.isEmpty(callerName)) {
            userNameView?.text = callerName
        } else {
            userNameView?.text = lineCallItem?.callerNumber
        }
        // A call that is already switching shows the spinner instead of the label, even on a
        // freshly bound row.
        if (lineCallItem != null && lineCallItem.isSwitching) {
            switchBtn?.text = ""
            switchBtn?.setIconResource(R.drawable.zm_ic_loading_light_night_animated)

            val deviceIcon = switchBtn?.icon
            if (deviceIcon is Animatable) {
                deviceIcon.start()
            }
        } else {
            // Idle state: the label is restored, any spinner is stopped and untracked, and the
            // icon is cleared so a recycled button shows no stale spinner.
            switchBtn?.text = context.getString(R.string.zm_single_switch_call_switch_btn_247529)
            val deviceIcon = switchBtn?.icon
            if (deviceIcon is Animatable) {
                deviceIcon.stop()
                runningAnimationList.remove(switchBtn)
            }
            switchBtn?.icon = null
        }
    }

    override fun getCount() = switchLineCallIdList.size

    override fun onClick(v: View?) {
        // Only the switch button is handled, and it resolves to a call only when its tag holds an
        // Int position.
        if (v == null || v.id != R.id.zm_pbx_switch_call_button) return

        val tag = v.tag
        val lineCallItem = if (tag is Int) {
            PhoneSettingsManager.getInstance().getLineCallItem(getItem(tag))
        } else {
            null
        }

        // Remember the call so that doSwitchCall() can switch it later.
        if (permissionsSwitchCallListener?.hasPermission(17) == true) {
            onClickLineCallId = lineCallItem?.callId
            return
        }

        // Switches right away, passing a null id when the tag did not resolve to a call item.
        PhoneSettingsManager.getInstance().switchCall(lineCallItem?.callId)
        // The clicked button becomes a spinner and is tracked so that dismiss() can stop it.
        if (v is ZMPrismButton) {
            v.text = ""
            v.setIconResource(R.drawable.zm_ic_loading_light_night_animated)

            val deviceIcon = v.icon
            if (deviceIcon is Animatable) {
                deviceIcon.start()
                runningAnimationList.add(v)
            }
        }
    }

    /**
     * Stops every tracked spinner. The list itself is kept, so a second call stops the same
     * buttons again.
     */
    fun dismiss() {
        for (button in runningAnimationList) {
            val deviceIcon = button.icon
            if (deviceIcon is Animatable) {
                deviceIcon.stop()
            }
        }
    }

    /**
     * Switches the call stored by onClick, if there is one, and clears it so the switch happens at
     * most once per click.
     */
    fun doSwitchCall() {
        onClickLineCallId?.apply {
            PhoneSettingsManager.getInstance().switchCall(this)
            onClickLineCallId = null
        }
    }
}
