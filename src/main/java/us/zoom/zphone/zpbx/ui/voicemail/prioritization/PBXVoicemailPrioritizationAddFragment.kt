package us.zoom.zphone.zpbx.ui.voicemail.prioritization

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.databinding.ZmFragmentPbxVoicemailTopicsAddBinding

/**
 * The voicemail prioritization page that adds a topic: the user types the topic
 * (zm_fragment_pbx_voicemail_topics_add) and confirms, which returns the text under [RESULT_TOPIC]
 * (shown as a dialog through setTabletFragmentResult, else as the activity's result). Confirm is
 * enabled only while the text is not blank. The tablet form is
 * PBXVoicemailPrioritizationAddDialogFragment.
 */
open class PBXVoicemailPrioritizationAddFragment : ZMDialogFragment() {

    companion object {
        const val RESULT_TOPIC = "result_topic"
    }

    private var binding: ZmFragmentPbxVoicemailTopicsAddBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ZmFragmentPbxVoicemailTopicsAddBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.topBar.setActionListener(object : ZMPrismDefaultTopBar.ActionListener {
            override fun onBack() {
                finishFragment(true)
            }

            override fun onCancel() {
                finishFragment(true)
            }
        })
        binding.btnConfirm.isEnabled = false
        binding.etTopicContent.doAfterTextChanged { binding.btnConfirm.isEnabled = !it.isNullOrBlank() }
        binding.btnConfirm.setOnClickListener {
            val topic = binding.etTopicContent.text.toString().trim()
            if (topic.isNotEmpty()) {
                onTopicAdded(topic)
            }
        }
    }

    private fun onTopicAdded(topic: String) {
        val result = Bundle().apply { putString(RESULT_TOPIC, topic) }
        if (showsDialog) {
            setTabletFragmentResult(result)
            dismiss()
        } else {
            finishFragment(Activity.RESULT_OK, Intent().putExtras(result))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
