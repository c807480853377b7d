/*
 * A sample two-tab chat list screen built on AbsMultiTabFragment. It supplies the tab list, the
 * fragment for each tab and a top bar titled with the team chat string. It turns off filtering and
 * tab-key lookup by returning null. The companion opens the screen as a page hosted by
 * SimpleActivity.
 */
package us.zoom.zimmsg.teamchat.sample

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.belrozo.videobox.SimpleActivity
import us.zoom.videomeetings.R
import us.zoom.zimmsg.teamchat.chatlist.all.CLAllFragment
import us.zoom.zmsg.list.AbsMultiTabFragment
import us.zoom.zmsg.list.FilterViewModel
import us.zoom.zmsg.list.TabData
import us.zoom.zmsg.list.TopBarConfig

class DemoTabFragment : AbsMultiTabFragment<Unit, DemoFilter>() {
    
    override fun createTabFragment(data: TabData): Fragment? {
        // Ids must match those declared in tabList. Ids 0 and 1 each get a new CLAllFragment, and
        // any other id yields null.
        return when (data.id) {
            0 -> CLAllFragment()
            1 -> CLAllFragment()
            else -> null
        }
    }

    override fun getFilterViewModel(): FilterViewModel<DemoFilter>? {
        return null
    }

    override fun getTabKey(): String? {
        return null
    }

    override val tabList: List<TabData> get() {
        return listOf(
            TabData(0, R.string.zm_tab_content_team_chat_419860, ""),
            TabData(1, R.string.zm_tab_content_team_chat_419860, ""),
            )
    }

    override fun getTopBarConfig(): TopBarConfig? {
        return TopBarConfig().apply {
            titleRes = R.string.zm_tab_content_team_chat_419860
        }
    }



    companion object {
        @JvmStatic
        fun showAsActivity(fragment: Fragment, bundle: Bundle) {
            // Only forwards to show, so Java callers can reach the same SimpleActivity launch
            // statically.
            DemoTabFragment.show(fragment, bundle)
        }

        fun show(fragment: Fragment, args: Bundle) {
            SimpleActivity.show(
                fragment,
                DemoTabFragment::class.java.getName(),
                args,
                0,
                false,
                true
            )
        }
    }
}
