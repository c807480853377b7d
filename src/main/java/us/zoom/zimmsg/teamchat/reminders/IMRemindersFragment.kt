package us.zoom.zimmsg.teamchat.reminders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import us.zoom.videomeetings.databinding.ZmMmRemindersEmptyBinding

/**
 * One tab of the reminders page (its "reminder_filter_type" argument: all, upcoming or past). The
 * engine gives no listing of reminders, so the tab shows its empty state (zm_mm_reminders_empty).
 */
class IMRemindersFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ZmMmRemindersEmptyBinding.inflate(inflater, container, false).root
    }
}
