/*
 * RecyclerView adapter over a list the caller owns. The list is read at bind time, so the caller
 * must notify the adapter after changing it. Each row shows the alert's title and description.
 * Tapping the row or its cross calls the listener with the card, and the cross also passes the row
 * view.
 */
package org.kp.tpmg.preventivecare.alpha.landingpage.appalerts

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementCard

/**
 * The app-alert cards of the landing page, one row each; taps go to the listener.
 */
class AppAlertsAdapter(
    private val context: Context,
    private val activity: Activity,
    private val appAlerts: MutableList<AnnouncementCard>?,
    private val listener: AppAlertCardListener
) : RecyclerView.Adapter<AppAlertsAdapter.AppAlertHolder>() {

    class AppAlertHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.announcement_title)
        val description: TextView = view.findViewById(R.id.announcement_description)
        val close: ImageView = view.findViewById(R.id.announcement_close)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppAlertHolder {
        return AppAlertHolder(LayoutInflater.from(context).inflate(R.layout.announcement_card_item, parent, false))
    }

    override fun onBindViewHolder(holder: AppAlertHolder, position: Int) {
        // getItemCount gives 0 for a null list, so no position is bound then and the !! cannot
        // fail here.
        val appAlert = appAlerts!![position]
        val data = appAlert.announcementAlertsDataWrapper
        // A card without an alert body gets null texts, which a TextView shows as empty.
        holder.title.text = data?.title
        holder.description.text = data?.description
        // Only an alert that says it is dismissable shows the cross.
        holder.close.visibility = if ("true".equals(data?.dismissable, true)) View.VISIBLE else View.GONE
        // Listeners are set on every bind so that a recycled row calls back with the card now
        // bound to it, not the one it showed before.
        holder.itemView.setOnClickListener { listener.onAppAlertCardClick(appAlert) }
        holder.close.setOnClickListener { listener.onAppAlertCrossIconClick(appAlert, holder.itemView) }
    }

    override fun getItemCount(): Int = appAlerts?.size ?: 0
}
