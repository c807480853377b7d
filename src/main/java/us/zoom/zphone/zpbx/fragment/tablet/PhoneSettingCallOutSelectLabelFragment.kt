/*
 * Reads the starting label type and label from its arguments into the view model, whose LiveData
 * checks the matching radio and shows the label text. A click maps the view id to a type from 0 to
 * 4. Types 0 to 3 post the text of their radio, while type 4 opens the own-label page with the
 * label the view model holds. The fragment is on the EventBus from view creation to view
 * destruction, and any LabelChangedEvent that comes while it is added closes it, whether this
 * picker posted it or the own-label page did.
 */
package us.zoom.zphone.zpbx.fragment.tablet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.belrozo.videobox.SimpleActivity
import com.google.common.eventbus.Subscribe
import us.zoom.libtools.eventbus.EventBus
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.fragment.ZmContainerDialogFragment
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmFragmentPbxSettingCalloutSelectLabelBinding
import us.zoom.zphone.eventbus.LabelChangedEvent
import us.zoom.zphone.zpbx.viewmodel.PhoneSelectLabelCallOutViewModel

/**
 * The call-out number's label picker: a tap on a label type posts it (LabelChangedEvent) to the
 * call-out page; "other" opens the page where the user writes a label of their own. The picker
 * closes once a label is posted.
 */
class PhoneSettingCallOutSelectLabelFragment : ZMDialogFragment(), View.OnClickListener {

    private val viewModel: PhoneSelectLabelCallOutViewModel by viewModels()
    private var binding: ZmFragmentPbxSettingCalloutSelectLabelBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ZmFragmentPbxSettingCalloutSelectLabelBinding.inflate(inflater, container, false).also { binding = it }.root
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
        // A missing argument gives type 0, the "none" label.
        val type = arguments?.getInt(ARG_LABEL_TYPE) ?: 0
        viewModel.setSelectedType(type)
        // Only the "other" type keeps its written label; the preset types show empty text.
        viewModel.setLabelText(if (type == TYPE_OTHER) arguments?.getString(ARG_LABEL).orEmpty() else "")
        viewModel.getSelectedType().observe(viewLifecycleOwner) { event ->
            radioOf(event.peekContent())?.let { binding.radioGroupCallOutType.check(it) }
        }
        viewModel.getLabelText().observe(viewLifecycleOwner) { event ->
            binding.txtLabelState.text = event.peekContent()
        }
        // The not-set tip row shares the handler and falls to the else branch, so it also counts
        // as "other".
        for (radio in listOf(
            binding.radioCallOutNone, binding.radioCallOutMobile, binding.radioCallOutHome,
            binding.radioCallOutOffice, binding.radioCallOutOther, binding.optionCallOutLabelTargetNoSetTip,
        )) {
            radio.setOnClickListener(this)
        }
        // Registration is paired with the unregister in onDestroyView, so events never reach a
        // picker without a view.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        binding = null
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        val binding = binding ?: return
        // Any id that is not one of the four preset radios becomes TYPE_OTHER.
        val type = when (v?.id) {
            R.id.radioCallOutNone -> 0
            R.id.radioCallOutMobile -> 1
            R.id.radioCallOutHome -> 2
            R.id.radioCallOutOffice -> 3
            else -> TYPE_OTHER
        }
        viewModel.setSelectedType(type)
        if (type == TYPE_OTHER) {
            // The own-label page posts its own event, and onLabelEvent then closes this picker
            // behind it.
            PhoneSettingCallOutLabelFragment.show(this, viewModel.getLabelValue().orEmpty())
        } else {
            // For example, type 2 posts the text of the home radio; a type without a radio posts
            // nothing.
            val radio = binding.root.findViewById<android.widget.RadioButton>(radioOf(type) ?: return)
            // This post also reaches this picker's own subscriber, which closes the page.
            EventBus.getDefault().post(LabelChangedEvent(radio.text.toString(), type))
        }
    }

    /** A label was posted (here, or by the own-label page): the picker's work is done. */
    @Subscribe
    fun onLabelEvent(event: LabelChangedEvent) {
        // Events can arrive after the fragment is detached, and finishing then is skipped.
        if (isAdded) {
            finishFragment(false)
        }
    }

    /**
     * The reverse of the mapping in onClick: it turns a type back into its radio id.
     */
    private fun radioOf(type: Int?): Int? = when (type) {
        0 -> R.id.radioCallOutNone
        1 -> R.id.radioCallOutMobile
        2 -> R.id.radioCallOutHome
        3 -> R.id.radioCallOutOffice
        TYPE_OTHER -> R.id.radioCallOutOther
        else -> null
    }

    companion object {
        private const val ARG_LABEL_TYPE = "label_type"
        private const val ARG_LABEL = "label"
        /**
         * The same value 4 that the own-label page posts.
         */
        private const val TYPE_OTHER = 4

        /**
         * Both ways of showing the picker build the same arguments.
         */
        private fun args(labelType: Int, label: String) = Bundle().apply {
            putInt(ARG_LABEL_TYPE, labelType)
            putString(ARG_LABEL, label)
        }

        /** On a tablet: in a container dialog over the call-out page. */
        @JvmStatic
        fun show(fragmentManager: FragmentManager?, labelType: Int, label: String) {
            ZmContainerDialogFragment.show(
                fragmentManager, PhoneSettingCallOutSelectLabelFragment::class.java.name, args(labelType, label)
            )
        }

        /**
         * Request code 0: the choice comes back as an event, not as a result.
         */
        @JvmStatic
        fun showInSimpleActivity(fragment: Fragment?, labelType: Int, label: String) {
            SimpleActivity.show(
                fragment, PhoneSettingCallOutSelectLabelFragment::class.java.name, args(labelType, label), 0
            )
        }
    }
}
