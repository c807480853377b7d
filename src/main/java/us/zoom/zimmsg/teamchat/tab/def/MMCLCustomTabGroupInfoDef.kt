/*
 * Two fixed tab-order groups, the top bar and the More bar, each wrapping a label string resource.
 */
package us.zoom.zimmsg.teamchat.tab.def

import us.zoom.videomeetings.R
import us.zoom.zimmsg.teamchat.tab.model.TabGroupInfo

enum class MMCLCustomTabGroupInfoDef(val tabGroupInfo: TabGroupInfo) {
    TAB_BAR(TabGroupInfo(R.string.zm_cl_customize_tab_order_top_bar_868475)),
    MORE(TabGroupInfo(R.string.zm_cl_customize_tab_order_more_bar_868475))
}
