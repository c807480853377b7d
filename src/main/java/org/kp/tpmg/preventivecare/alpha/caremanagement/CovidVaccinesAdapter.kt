/*
 * Turns a flat list of CovidVaccineManufacturerWrapperClass items into rows of one shared layout.
 * Each item's own isHeader and isFooter flags, not its position, decide how its title and
 * description are filled. The header row does nothing when tapped, the footer hands its URL to the
 * VaccineOptionListener, and every other item hands itself over as the tapped manufacturer. The
 * list is shown in the order given, so whoever builds it decides where the header and footer sit.
 */
package org.kp.tpmg.preventivecare.alpha.caremanagement

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.caremanagement.model.CovidVaccineManufacturerWrapperClass

/**
 * The vaccine-manufacturer list: a header with the page text and the member's name, one row per
 * manufacturer, and a footer with its link. Manufacturer and footer taps go to the listener.
 */
class CovidVaccinesAdapter(
    private val context: Context,
    private val items: List<CovidVaccineManufacturerWrapperClass>,
    private val listener: VaccineOptionListener
) : RecyclerView.Adapter<CovidVaccinesAdapter.VaccineHolder>() {

    class VaccineHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.vaccine_item_title)
        val description: TextView = view.findViewById(R.id.vaccine_item_description)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VaccineHolder {
        return VaccineHolder(LayoutInflater.from(context).inflate(R.layout.covid_vaccine_item, parent, false))
    }

    override fun onBindViewHolder(holder: VaccineHolder, position: Int) {
        val item = items[position]
        // isHeader is checked first, so an item flagged as both header and footer is shown as a
        // header.
        when {
            item.isHeader -> {
                holder.title.text = item.pageTitle
                // The description puts the formatted first and last name on a line of its own,
                // followed by "\n" and the page description.
                holder.description.text = context.getString(R.string.firstName_lastName, item.firstName, item.lastName) +
                        "\n" + item.pageDescription
                // Holders are reused across rows, so the header must clear any click listener left
                // by a manufacturer or footer row it showed before. Without this, tapping the
                // header could open a vaccine or the footer link.
                holder.itemView.setOnClickListener(null)
            }
            item.isFooter -> {
                holder.title.text = item.footerTitle
                holder.description.text = item.footerSubtitle
                holder.itemView.setOnClickListener { listener.onFooterItemClick(item.footerUrl) }
            }
            else -> {
                holder.title.text = item.vaccineName
                holder.description.text = item.vaccineDescription
                // The listener gets the whole item, not just its name, so it can read any
                // manufacturer data the item carries.
                holder.itemView.setOnClickListener { listener.onVaccineManufacturerClick(item) }
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
