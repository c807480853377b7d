package us.zoom.zimmsg.teamchat.reminders

import android.os.Bundle
import androidx.fragment.app.Fragment
import us.zoom.zimmsg.teamchat.pager.IFragmentConstructor

/**
 * Makes the "Reminders" tab's page for the team chat pager (IMPageDef) by its class name, us.zoom.zimmsg.teamchat.reminders.IMReminderContainerFragment
 * (through the default fragment factory; the page must be in the build).
 */
class RemindersFragmentFactory : IFragmentConstructor {

    /**
     * Null: the page is made from [classNameFunction]'s name.
     */
    override fun instantiateFragment(className: String?, args: Bundle?): Fragment? {
        return null
    }

    override val classNameFunction: (Any?) -> String
        get() = { IMReminderContainerFragment::class.java.name }

    override val name: String
        get() = "Reminders"
}
