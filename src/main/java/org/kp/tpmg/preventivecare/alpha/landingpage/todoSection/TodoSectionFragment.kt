/*
 * Builds its list once, in onCreateView, by gathering three sources into one List<Any> in a fixed
 * order. Referrals come first, then surgery packages, then "information from your doctor" items
 * that are not dismissed and have no referral. The adapter picks how to bind an item from its
 * runtime type and routes a tap to the host listener taken in onAttach. Nothing refreshes the list
 * later, so changes appear only when the view is created again.
 */
package org.kp.tpmg.preventivecare.alpha.landingpage.todoSection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.model.IFYDWrapperObject
import org.kp.tpmg.preventivecare.alpha.model.PackageData
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils
import org.kp.tpmg.ttg.p2c.models.ReferralsListWrapperClass

/**
 * The landing page's to-do section: the member's open specialty referrals, surgery packages and
 * "information from your doctor" items, one card each. A tap is handed to the host, which must be
 * a TodoSectionListener.
 */
class TodoSectionFragment : Fragment() {

    private lateinit var listener: TodoSectionListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as TodoSectionListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout's root must be a RecyclerView, or this cast throws.
        val list = inflater.inflate(R.layout.todo_section_fragment, container, false) as RecyclerView
        list.adapter = TodoAdapter(collectItems(requireContext()))
        return list
    }

    private fun collectItems(context: Context): List<Any> {
        val frontController = FrontController.getInstance()
        val items = ArrayList<Any>()
        // A source that returns null is skipped, leaving the others, and the order of these adds
        // is the order of the cards.
        frontController.getReferralData(context)?.let { items.addAll(it) }
        frontController.getSurgeryPackageDataForToDoSection(context)?.let { items.addAll(it) }
        DatabaseUtils.getInstance(context).getNonDismissedIFYDDataFromDb(HAS_NO_REFERRAL)?.let { items.addAll(it) }
        return items
    }

    private inner class TodoAdapter(private val items: List<Any>) : RecyclerView.Adapter<TodoHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TodoHolder {
            return TodoHolder(LayoutInflater.from(parent.context).inflate(R.layout.todo_section_item, parent, false))
        }

        override fun onBindViewHolder(holder: TodoHolder, position: Int) {
            // when is used as a statement here, so an item of any other type binds nothing.
            when (val item = items[position]) {
                is ReferralsListWrapperClass -> {
                    holder.title.text = item.specialtyName
                    // Null first or last names are dropped before joining, so ("Pat", null) gives
                    // "Pat" and two nulls give an empty string.
                    holder.member.text = listOfNotNull(item.memberFName, item.memberLName).joinToString(" ")
                    holder.itemView.setOnClickListener { listener.onScheduleClick(item) }
                }
                is PackageData -> {
                    holder.title.text = item.productTitle
                    holder.member.text = item.memberName
                    holder.itemView.setOnClickListener { listener.openSurgeryDetail(item, false) }
                }
                is IFYDWrapperObject -> {
                    holder.title.text = item.title
                    holder.member.text = item.displayName
                    holder.itemView.setOnClickListener { listener.ifydCardClicked(item) }
                }
            }
        }

        override fun getItemCount(): Int = items.size
    }

    private class TodoHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.todo_item_title)
        val member: TextView = view.findViewById(R.id.todo_item_member)
    }

    companion object {
        // Items without a referral; those with one come with the referral card.
        private const val HAS_NO_REFERRAL = "false"
    }
}
