/*
 * The adapter keeps the very ArrayList its creator passes in and edits it in place, so the
 * creator's list always mirrors the rows. Each change method edits that list and then calls
 * notifyDataSetChanged, which rebinds every visible row rather than animating single inserts or
 * removals.
 */
package com.belrozo.videobox.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import us.zoom.videomeetings.R
import us.zoom.zimmsg.navigation.ChatNavigationProvider
import us.zoom.zmsg.model.ZmBuddyMetaInfo

/**
 * The rows of a cloud-contacts folder: each shows a contact's name and e-mail, carries the contact
 * as its tag and hands its tap to [clickListener]. Contacts are matched by jid when updated or
 * removed.
 */
class CloudContactsAdapter(
    private val contacts: ArrayList<ZmBuddyMetaInfo>,
    private val clickListener: View.OnClickListener,
    private val navContext: ChatNavigationProvider,
) : RecyclerView.Adapter<CloudContactsAdapter.ContactHolder>() {

    /**
     * The holder keeps no view references, so each bind looks its two text views up again with
     * findViewById.
     */
    class ContactHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactHolder =
        ContactHolder(LayoutInflater.from(parent.context).inflate(R.layout.zm_cloud_contact_item_belfrag3, parent, false))

    override fun onBindViewHolder(holder: ContactHolder, position: Int) {
        val contact = contacts[position]
        /**
         * The row's tag is how the one shared clickListener learns which contact was tapped, since
         * every row gets the same listener.
         */
        holder.itemView.tag = contact
        holder.itemView.setOnClickListener(clickListener)
        holder.itemView.findViewById<TextView>(R.id.txtCloudContactName).text = contact.screenName
        holder.itemView.findViewById<TextView>(R.id.txtCloudContactEmail).text = contact.accountEmail
    }

    override fun getItemCount(): Int = contacts.size

    /**
     * Replaces the whole content; clearing first means a contact absent from the new list
     * disappears from the rows.
     */
    fun setContacts(list: List<ZmBuddyMetaInfo>) {
        contacts.clear()
        contacts.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends without checking jids, so a contact already shown and passed again appears twice.
     */
    fun addContacts(list: List<ZmBuddyMetaInfo>) {
        contacts.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Only contacts already in the list are replaced, at their current position; for example, an
     * update whose jid matches the third row replaces that row, while an update with an unknown
     * jid is dropped rather than added.
     */
    fun updateContacts(list: List<ZmBuddyMetaInfo>) {
        list.forEach { updated ->
            val index = contacts.indexOfFirst { it.jid == updated.jid }
            if (index >= 0) contacts[index] = updated
        }
        notifyDataSetChanged()
    }

    /**
     * Drops every contact whose jid is in the given list; jids that match nothing are ignored.
     */
    fun removeContacts(jids: List<String>) {
        contacts.removeAll { it.jid in jids }
        notifyDataSetChanged()
    }

    /**
     * Redraws the rows from the current list, for when contact objects were changed without going
     * through the methods above.
     */
    fun refresh() {
        notifyDataSetChanged()
    }
}
