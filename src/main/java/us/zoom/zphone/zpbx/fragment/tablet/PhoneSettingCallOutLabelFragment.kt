/*
 * Builds the page from its binding: back and cancel close it without posting anything, and a text
 * watcher keeps save enabled only while the field holds more than blanks. The field starts from
 * the label argument. The text that is saved goes out on the EventBus, where the label picker
 * listens for it. show picks a container dialog or a screen of its own.
 */
package us.zoom.zphone.zpbx.fragment.tablet

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.belrozo.videobox.SimpleActivity
import us.zoom.libtools.eventbus.EventBus
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.fragment.ZmContainerDialogFragment
import us.zoom.videomeetings.databinding.ZmFragmentPbxSettingCalloutLabelBinding
import us.zoom.zphone.eventbus.LabelChangedEvent

/**
 * The call-out number's own label: save (offered once the label holds more than spaces) posts it
 * as label type 4 and closes the page.
 */
class PhoneSettingCallOutLabelFragment : ZMDialogFragment() {

    private var binding: ZmFragmentPbxSettingCalloutLabelBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ZmFragmentPbxSettingCalloutLabelBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.topBar.setActionListener(object : ZMPrismDefaultTopBar.ActionListener {
            override fun onBack() {
                finishFragment(false)
            }

            override fun onCancel() {
                finishFragment(false)
            }
        })
        binding.editNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // For example, "  " disables save and " a " enables it.
                binding.btnSave.isEnabled = !s.isNullOrBlank()
            }
        })
        // The label arrives in the arguments, so it is there again when the page is re-created.
        binding.editNumber.setText(arguments?.getString(ARG_LABEL).orEmpty())
        binding.btnSave.isEnabled = !binding.editNumber.text.isNullOrBlank()
        binding.btnSave.setOnClickListener {
            // The text is trimmed, so " Desk " posts "Desk"; 4 is the type the label picker calls
            // TYPE_OTHER.
            EventBus.getDefault().post(LabelChangedEvent(binding.editNumber.text.toString().trim(), 4))
            finishFragment(false)
        }
    }

    override fun onDestroyView() {
        // The binding is cleared before super, so nothing uses it while the view is torn down.
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_LABEL = "label"

        /** Over [fragment]: in its container dialog on a tablet, else in a screen of its own. */
        @JvmStatic
        fun show(fragment: Fragment, label: String) {
            val args = Bundle().apply { putString(ARG_LABEL, label) }
            if (ZmDeviceUtils.isTabletNew(fragment.context)) {
                ZmContainerDialogFragment.show(fragment.parentFragmentManager, PhoneSettingCallOutLabelFragment::class.java.name, args)
            } else {
                // Request code 0: the page posts an event instead of returning a result.
                SimpleActivity.show(fragment, PhoneSettingCallOutLabelFragment::class.java.name, args, 0)
            }
        }
    }
}
