/*
 * Lists booking facilities in a RecyclerView, one padded, full-width TextView per facility, built
 * in code rather than from a layout. Each bind writes the name, with an optional address line
 * under it, and sets a click listener that passes the facility's id to listener.
 */
package org.kp.tpmg.ttg.p2c.view.booking.online

import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import org.kp.tpmg.ttg.p2c.callbacks.FacilityClickListener
import org.kp.tpmg.ttg.p2c.models.json.bookingFacilities.BookingFacility

/**
 * The booking facilities, one row each (name, then address); a tap hands the facility's id to
 * [listener].
 */
class FacilitiesAdapter(
    private val activity: FragmentActivity,
    private val facilities: List<BookingFacility>,
    private val fragmentManager: FragmentManager,
    private val bundle: Bundle,
    private val listener: FacilityClickListener,
) : RecyclerView.Adapter<FacilitiesAdapter.FacilityViewHolder>() {

    /**
     * The row itself is the TextView, so the holder needs no layout lookup.
     */
    class FacilityViewHolder(val facilityName: TextView) : RecyclerView.ViewHolder(facilityName)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FacilityViewHolder {
        val row = TextView(activity)
        /**
         * Turns 16dp into pixels for this screen; at a density of 2 it gives 32 px on each side.
         */
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, activity.resources.displayMetrics).toInt()
        row.setPadding(padding, padding, padding, padding)
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return FacilityViewHolder(row)
    }

    override fun onBindViewHolder(holder: FacilityViewHolder, position: Int) {
        val facility = facilities[position]
        // Null parts are dropped. A null address with a city gives just the city, and when both
        // are null the string is empty, so the row shows the name alone.
        val address = listOfNotNull(facility.address, facility.city).joinToString(", ")
        holder.facilityName.text = if (address.isEmpty()) facility.name.orEmpty() else "${facility.name.orEmpty()}\n$address"
        holder.facilityName.setOnClickListener {
            // Taps on a facility without an id do nothing.
            facility.id?.let { listener.onFacilityClick(it) }
        }
    }

    override fun getItemCount(): Int = facilities.size
}
