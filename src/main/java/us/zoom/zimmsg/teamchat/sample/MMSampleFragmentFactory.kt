/*
 * Builds MMSampleFragment for IFragmentConstructor. Every call returns a fresh instance whatever
 * className and args are, and the class-name function ignores its argument.
 */
package us.zoom.zimmsg.teamchat.sample

import android.os.Bundle
import androidx.fragment.app.Fragment
import us.zoom.zimmsg.teamchat.pager.IFragmentConstructor

class MMSampleFragmentFactory : IFragmentConstructor {
	
	override fun instantiateFragment(className: String?, args: Bundle?): Fragment {
		return MMSampleFragment()
	}
	
	override val classNameFunction: (Any?) -> String get() {
		return { MMSampleFragment::class.java.name }
	}
	
	override val name: String get() {
		return MMSampleFragment.NAME
	}
}
