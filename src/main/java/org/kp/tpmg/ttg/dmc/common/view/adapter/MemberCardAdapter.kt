/*
 * Each list entry becomes one inflated dmc_member_card_item page whose four texts come from nested
 * card fields through DMCUtilities.handleStrNull. The texts and both click handlers are set anew
 * on every bind.
 */
package org.kp.tpmg.ttg.dmc.common.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.kp.tpmg.ttg.dmc.R
import org.kp.tpmg.ttg.dmc.common.listeners.MemberCardClickListener
import org.kp.tpmg.ttg.dmc.common.service.models.MembershipCardData
import org.kp.tpmg.ttg.dmc.utils.DMCUtilities

/**
 * The member card pager's pages: one card a member, with the name, the medical record number and
 * the plan. A tap on the card or on its info icon goes to the listener.
 */
class MemberCardAdapter(
    private val context: Context,
    private val cards: List<MembershipCardData>,
    private val listener: MemberCardClickListener
) : RecyclerView.Adapter<MemberCardAdapter.CardViewHolder>() {

    /**
     * Looks up the five views once per inflated page so that each bind reuses them.
     */
    class CardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val entity: TextView = view.findViewById(R.id.dmc_card_entity)
        val name: TextView = view.findViewById(R.id.dmc_card_name)
        val info: ImageView = view.findViewById(R.id.dmc_card_info)
        val mrn: TextView = view.findViewById(R.id.dmc_card_mrn)
        val plan: TextView = view.findViewById(R.id.dmc_card_plan)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.dmc_member_card_item, parent, false)
        return CardViewHolder(view)
    }

    /**
     * An empty list shows no pages.
     */
    override fun getItemCount(): Int = cards.size

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val card = cards[position]
        // Only the leaf values pass through handleStrNull; the objects above them are read
        // directly.
        holder.entity.text = DMCUtilities.handleStrNull(card.healthPlanDescriptors.kaiserEntityName)
        holder.name.text = DMCUtilities.handleStrNull(card.memberDemographics.memberName.fullName)
        holder.mrn.text = DMCUtilities.handleStrNull(card.membershipAccountDetails.formattedMedicalRecordNumber)
        holder.plan.text = DMCUtilities.handleStrNull(card.healthPlanDescriptors.medicalPlanName)
        // The position is read at tap time, so it matches the holder's current place. RecyclerView
        // gives NO_POSITION (-1) if the item has since been removed, while card stays the one that
        // was bound.
        holder.itemView.setOnClickListener { listener.onMemCardClick(holder.bindingAdapterPosition, card) }
        // Every card's icon reports the same label key, whichever member it belongs to.
        holder.info.setOnClickListener { listener.onInfoIconClick("dmc_mrn_info") }
    }
}
