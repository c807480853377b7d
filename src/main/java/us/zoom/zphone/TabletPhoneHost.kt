package us.zoom.zphone

import androidx.fragment.app.Fragment

/**
 * An activity that hosts the phone tab. On a tablet the phone's pages open inside that tab's
 * fragment, which this returns (null while the tab is not shown).
 */
interface TabletPhoneHost {
    fun getTabletPhoneTabFragment(): Fragment?
}
