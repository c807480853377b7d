/*
 * A bare sample fragment: its factory reports NAME as its key, SampleViewModel comes from
 * storeOwner's store on first use, and nothing here assigns eventCollector.
 */
package us.zoom.zimmsg.teamchat.sample

import androidx.lifecycle.ViewModelProvider
import us.zoom.uicommon.fragment.ZMFragment
import us.zoom.zimmsg.teamchat.storeOwner
import us.zoom.zimmsg.teamchat.pager.EventCollector

class MMSampleFragment : ZMFragment() {
	
	companion object {
		const val NAME = "mm_sample_fragment"
	}
	
	val viewModel: SampleViewModel by lazy {
		ViewModelProvider(storeOwner).get(SampleViewModel::class.java)
	}
	
	var eventCollector: EventCollector? = null
}
