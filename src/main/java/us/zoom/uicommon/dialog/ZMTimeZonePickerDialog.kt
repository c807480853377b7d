package us.zoom.uicommon.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import java.util.TimeZone
import us.zoom.videomeetings.databinding.ZmTimeZoneListItemBinding
import us.zoom.videomeetings.databinding.ZmTimeZonePickerDialogBinding

/**
 * A dialog (in the theme [themeResId], 0 for the default) listing the time zones the device knows,
 * each as its city and GMT offset. Tapping one hands its id to [listener] and closes the dialog.
 */
class ZMTimeZonePickerDialog(
    context: Context,
    themeResId: Int,
    private val listener: (String) -> Unit,
) : Dialog(context, themeResId) {

    private val timeZoneIds: Array<String> = TimeZone.getAvailableIDs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ZmTimeZonePickerDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.timeZoneListview.adapter = TimeZoneAdapter()
        binding.timeZoneListview.setOnItemClickListener { _, _, position, _ ->
            dismiss()
            listener(timeZoneIds[position])
        }
    }

    private inner class TimeZoneAdapter : BaseAdapter() {
        override fun getCount(): Int = timeZoneIds.size

        override fun getItem(position: Int): String = timeZoneIds[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val item = convertView?.let { ZmTimeZoneListItemBinding.bind(it) }
                ?: ZmTimeZoneListItemBinding.inflate(layoutInflater, parent, false)
            val id = timeZoneIds[position]
            item.txtCity.text = id.substringAfterLast('/').replace('_', ' ')
            item.txtGMT.text = formatOffset(TimeZone.getTimeZone(id).rawOffset)
            item.imgSelect.visibility = View.GONE
            return item.root
        }
    }

    /** GMT and the zone's standard offset, e.g. GMT+05:30 or GMT-08:00. */
    private fun formatOffset(offsetMillis: Int): String {
        val minutes = Math.abs(offsetMillis) / 60000
        val sign = if (offsetMillis < 0) '-' else '+'
        return String.format("GMT%c%02d:%02d", sign, minutes / 60, minutes % 60)
    }
}
