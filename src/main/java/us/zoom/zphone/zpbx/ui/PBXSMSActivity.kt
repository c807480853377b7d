package us.zoom.zphone.zpbx.ui

import android.content.Intent
import android.os.Bundle
import us.zoom.libtools.utils.ZmActivityUtil
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.databinding.ZmFragmentPbxSmsBinding
import us.zoom.zphone.utils.pbx.PbxUtils2

/**
 * The SMS conversation with the numbers it is opened for. The phone engine's message service is
 * not in this build, so the page has no messages to list: it shows the numbers as the title of its
 * (empty) session list.
 */
class PBXSMSActivity : ZMActivity() {

    companion object {
        const val ARG_TO_NUMBERS = "arg_to_numbers"

        /** Opens the conversation with [toNumbers] (the empty ones left out); nothing when none is left. */
        @JvmStatic
        fun showAsToNumbers(activity: ZMActivity, toNumbers: List<String?>) {
            val numbers = toNumbers.filterNotNullTo(ArrayList()).apply { removeAll { it.isEmpty() } }
            if (numbers.isEmpty()) return
            val intent = Intent(activity, PBXSMSActivity::class.java)
            intent.putStringArrayListExtra(ARG_TO_NUMBERS, numbers)
            ZmActivityUtil.startActivity(activity, intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ZmFragmentPbxSmsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val numbers = intent.getStringArrayListExtra(ARG_TO_NUMBERS).orEmpty()
        binding.tvEmptyTitle.text = numbers.joinToString(", ") { PbxUtils2.formatPhoneNumber(it) ?: it }
    }
}
