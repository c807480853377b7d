package us.zoom.zimmsg.teamchat.sample

import android.os.Bundle
import androidx.fragment.app.Fragment
import us.zoom.zimmsg.teamchat.pager.IFragmentConstructor

class MMSampleFragmentFactory : IFragmentConstructor {
	
	/**
	 * Ignores className and args and always builds a new MMSampleFragment.
	 */
	override fun instantiateFragment(className: String?, args: Bundle?): Fragment {
		return MMSampleFragment()
	}
	
	override fun getClassNameFunction(): (Any?) -> String {
		return { MMSampleFragment::class.java.name }
	}
	
	/**
	 * Shares MMSampleFragment.NAME.
	 */
	override fun getName(): String {
		return MMSampleFragment.NAME
	}
}
