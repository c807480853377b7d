/*
 * Drives a RecyclerView over a list of CarePathManagementObject entries. Entries flagged isHeader
 * become member header rows and all other entries become action cards. getItemViewType picks 0 or
 * 1 from that flag, onCreateViewHolder inflates the matching binding, and onBindViewHolder either
 * fills the header views or passes the entry to CovidActionHolder.bindData. bindData decodes the
 * entry's JSON subtitle and resource strings with Gson and hands them to bindSubtitles and
 * bindResources, which rebuild their child views on every bind. Taps on a card or a resource row
 * forward that item's navigation fields to the shared CardsClickListener.
 */
package org.kp.tpmg.preventivecare.alpha.caremanagement

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.databinding.CovidActionItemBinding
import org.kp.tpmg.preventivecare.alpha.databinding.HeaderItemBinding
import org.kp.tpmg.preventivecare.alpha.databinding.ResourceItemBinding
import org.kp.tpmg.preventivecare.alpha.model.CarePathManagementObject
import org.kp.tpmg.preventivecare.alpha.model.json.CarePathResource
import org.kp.tpmg.preventivecare.alpha.utilities.AppointmentUtils
import org.kp.tpmg.preventivecare.alpha.utilities.Utils

/**
 * The adapter reads item count and view types from covidActionList on each call, so changes to
 * that list need the usual RecyclerView notify calls before the views reflect them.
 */
class CovidActionAdapter(var mContext: Context, var mActivity: Activity,
                         private var covidActionList: MutableList<CarePathManagementObject>, private var mCardsClickLister: CardsClickListener,
                         private val mRowInflater: LayoutInflater = LayoutInflater.from(mContext)): RecyclerView.Adapter<CovidActionAdapter.BaseViewHolder>(){

    companion object {
        /**
         * Used wherever a view is hidden, and also as the value bindSubtitles compares against to
         * tell whether a card's title table was hidden.
         */
        private const val gONE = 8
    }

    /**
     * Common supertype that lets one adapter return both HeaderViewHolder and CovidActionHolder;
     * it adds nothing of its own.
     */
    open inner class BaseViewHolder(v: View) : RecyclerView.ViewHolder(v)

    /**
     * Reassigned for each card inflated in onCreateViewHolder, so it refers only to the most
     * recently created card; each holder keeps its own binding reference.
     */
    private lateinit var actionBinding: CovidActionItemBinding

    override fun onBindViewHolder(holder: BaseViewHolder,innerPosition: Int) {

        when (holder.itemViewType) {

            // Type 0 comes from getItemViewType for header entries, and the cast holds because
            // onCreateViewHolder builds a HeaderViewHolder for that type.
            0 -> {
                    (holder as HeaderViewHolder).memberName.text = mContext.getString(R.string.firstName_lastName,covidActionList[innerPosition].firstName,covidActionList[innerPosition].memberLastName)
                    holder.memberName.typeface = Utils.setFontStyle(mContext, "Roboto-Regular.ttf")
                    holder.memberEmptyImage.typeface = Utils.setFontStyle(mContext, "Roboto-Regular.ttf")
                    // With no photo for this mrn, the initials of first and last name are shown in
                    // place of the image; otherwise the photo is shown rounded. Both branches set
                    // both visibilities because a recycled holder keeps whatever state its
                    // previous row left.
                    val userPhotoFromMRN: Bitmap? = Utils.getUserPhotoFromMRN(mContext, mContext.filesDir.toString(), covidActionList[innerPosition].mrn)
                    if (userPhotoFromMRN == null) {
                        holder.memberImg.visibility = gONE
                        holder.memberEmptyImage.visibility = View.VISIBLE
                        holder.memberEmptyImage.text = AppointmentUtils.getInitialsToDisplay(covidActionList[innerPosition].firstName,covidActionList[innerPosition].memberLastName)
                    } else {
                        holder.memberImg.visibility = View.VISIBLE
                        holder.memberEmptyImage.visibility = gONE
                        val roundedBitmap: Bitmap = Utils.getRoundedRectBitmap(userPhotoFromMRN)
                        holder.memberImg.setImageBitmap(roundedBitmap)
                    }
                }
            else -> {
                (holder as CovidActionHolder).bindData(covidActionList[innerPosition])
            }
        }
    }


    /**
     * Builds a header holder for view type 0 and a card holder for any other type; attachToRoot is
     * false because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == 0) {
            val binding: HeaderItemBinding = HeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            HeaderViewHolder(binding)
        } else {
            actionBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.covid_action_item, parent,
                false)
            CovidActionHolder(actionBinding)
        }
    }

    /**
     * Each holder keeps its own binding, so bindData only touches views of the card it was created
     * for.
     */
    inner class CovidActionHolder(covidActionItemBinding: CovidActionItemBinding) : BaseViewHolder(covidActionItemBinding.root) {

        val binding: CovidActionItemBinding = covidActionItemBinding

        fun bindData(covidAction: CarePathManagementObject) {
            binding.covidTitle.typeface = Utils.setFontStyle(mContext, "Roboto-Medium.ttf")
            binding.covidTitle.setTextColor(ContextCompat.getColor(mContext, R.color.lables_txt_color))
            binding.actionTxt.typeface = Utils.setFontStyle(mContext, "Roboto-Medium.ttf")

            // The listener captures this call's covidAction, so a recycled holder reports the
            // entry it currently shows; the title is trimmed the same way as for display.
            binding.boxLayout.setOnClickListener {
                onCovidActionSelected(covidAction)
                mCardsClickLister.openGeneric(mActivity, mContext, covidAction.mrn, covidAction.type, covidAction.typeData, covidAction.title.trim(),covidAction.vaccine,covidAction.vaccineOptions)
            }

            // A title that is blank after trimming hides the whole table, and that resulting
            // visibility is later passed to bindSubtitles to decide whether subtitle rows show the
            // navigation marker.
            if (covidAction.title.trim().isEmpty()) {
                binding.tableLayout.visibility = gONE
            } else {
                binding.tableLayout.visibility = View.VISIBLE
                binding.covidTitle.text = covidAction.title.trim()
            }

            val gson = Gson()
            val subtitleListType = object : TypeToken<List<String>>() {}.type
            // subTitleList and resources hold JSON arrays as strings; the TypeToken keeps the
            // generic element type Gson needs to build a List<String> here and a
            // List<CarePathResource> below.
            val subtitleList: List<String> = gson.fromJson(covidAction.subTitleList, subtitleListType)

            if (covidAction.actionTitle.isNotEmpty()) {
                binding.actionTxt.visibility = View.VISIBLE
                binding.actionTxt.text = covidAction.actionTitle
            } else {
                binding.actionTxt.visibility = gONE
            }

            // The comparison ignores case, so "external" or "EXTERNAL" also show the navigation
            // marker.
            if (covidAction.type.equals("External", true)) {
                binding.navType.visibility = View.VISIBLE
            } else {
                binding.navType.visibility = gONE
            }
            bindSubtitles(binding, subtitleList, covidAction.type, binding.tableLayout.visibility)

            val resourceListType = object : TypeToken<List<CarePathResource>>() {}.type
            val unsortedResourceList: List<CarePathResource> = gson.fromJson(
                covidAction.resources,
                resourceListType
            )
            // An empty resource array clears rows left from a previous bind and hides the divider;
            // otherwise bindResources replaces the rows.
            if (unsortedResourceList.isEmpty()) {
                binding.clOptions.removeAllViews()
                binding.divider2.visibility = gONE
            } else {
                binding.divider2.visibility = View.VISIBLE
                // resources in ascending order of display order
                val resourceList =
                    unsortedResourceList.sortedBy { it.displayOrder }
                // sortedBy is stable, so resources that share a displayOrder keep their order from
                // the JSON array.
                bindResources(binding, covidAction.mrn, resourceList)
            }
        }
    }

    /**
     * Exposes the three header views so onBindViewHolder can fill them after casting the holder.
     */
    inner class HeaderViewHolder(binding: HeaderItemBinding) : BaseViewHolder(binding.root) {
        var memberName: TextView = binding.apptReferralMembername
        var memberImg: ImageView = binding.apptReferralMemberImg
        var memberEmptyImage: TextView = binding.emptyImgTxt
    }

    /**
     * Clears clOptions first because the holder may be recycled, then inflates one row per
     * resource and appends it in list order. Each row's click sends the card's mrn with the
     * resource's own navigation type and data, and null for the two vaccine arguments that only
     * card clicks supply.
     */
    fun bindResources(binding: CovidActionItemBinding, mrn: String, resourceList: List<CarePathResource>) {
        binding.clOptions.removeAllViews()
        for (resource in resourceList) {
            val resourceBinding: ResourceItemBinding = ResourceItemBinding.inflate(
                LayoutInflater.from(mContext),
                binding.clOptions,
                false
            )
            if (resource.navigation.type.equals("External", true)) {
                resourceBinding.navType.visibility = View.VISIBLE
            } else {
                resourceBinding.navType.visibility = gONE
            }
            resourceBinding.divider.visibility = View.VISIBLE
            resourceBinding.root.setOnClickListener {
                onResourceSelected(resource)
                mCardsClickLister.openGeneric(mActivity, mContext, mrn, resource.navigation.type,resource.navigation.typeData,resource.title.trim(),null,null)
            }

            val subTitleList = resource.subTitleList
            // A null or empty list hides the container; otherwise each subtitle gets a new
            // TextView built in code. The row was just inflated, so nothing has to be cleared
            // first.
            if (!subTitleList.isNullOrEmpty()) {
                resourceBinding.llSubtitle.visibility = View.VISIBLE
                for(subTitle in subTitleList) {
                    val tv = TextView(mContext)
                    val params =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    // Margins are 16 left and right, 4 below and 0 on top, each passed through
                    // Utils.convertPXtoDP before use.
                    params.setMargins(
                        Utils.convertPXtoDP(mContext, 16),
                        Utils.convertPXtoDP(mContext, 0),
                        Utils.convertPXtoDP(mContext, 16),
                        Utils.convertPXtoDP(mContext, 4)
                    )
                    tv.layoutParams = params
                    tv.text = subTitle
                    tv.textSize = 17f
                    tv.typeface = Utils.setFontStyle(mContext, "Roboto-Regular.ttf")
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.personal_doctor_choose_change_color))
                    resourceBinding.llSubtitle.addView(tv)
                }
            } else {
                resourceBinding.llSubtitle.visibility = gONE
            }
            resourceBinding.titleItem.text = resource.title.trim()
            resourceBinding.titleItem.typeface = Utils.setFontStyle(mContext, "Roboto-Medium.ttf")
            resourceBinding.titleItem.setTextColor(ContextCompat.getColor(mContext, R.color.lables_txt_color))
            resourceBinding.subText.visibility = View.VISIBLE

            binding.clOptions.addView(resourceBinding.root)
        }
    }

    /**
     * Clears llsubTitleList, then adds one inflated row per subtitle with its divider hidden and
     * its text trimmed. The navigation marker shows only when the card's title table is hidden and
     * the type is External ignoring case: a blank title with type "external" shows it, while a
     * non-blank title with the same type does not.
     */
    fun bindSubtitles(binding: CovidActionItemBinding, subtitles: List<String>, type: String, visibility: Int) {
        binding.llsubTitleList.removeAllViews()

        for (subtitle in subtitles) {
            val subtitleBinding: ResourceItemBinding = ResourceItemBinding.inflate(
                LayoutInflater.from(mContext),
                binding.clOptions,
                false
            )
            subtitleBinding.subTitle.visibility = View.VISIBLE
            subtitleBinding.divider.visibility = gONE
            subtitleBinding.subTitleTxt.text = subtitle.trim()
            subtitleBinding.subTitleTxt.typeface = Utils.setFontStyle(mContext, "Roboto-Regular.ttf")
            subtitleBinding.titleItem.setTextColor(ContextCompat.getColor(mContext, R.color.personal_doctor_choose_change_color))
            if (visibility == gONE) {
                if (type.equals("External", true)) {
                    subtitleBinding.subTitleNavType.visibility = View.VISIBLE
                } else {
                    subtitleBinding.subTitleNavType.visibility = gONE
                }
            } else {
                subtitleBinding.subTitleNavType.visibility = gONE
            }

            binding.llsubTitleList.addView(subtitleBinding.root)
        }
    }


    /**
     * Header entries are counted too, since headers are rows in the same list.
     */
    override fun getItemCount(): Int {
        return covidActionList.size
    }

    fun onCovidActionSelected(covidAction: CarePathManagementObject) {

    }

    fun onResourceSelected(carePathResource: CarePathResource) {

    }
    /**
     * Only 0 and 1 are returned, matching the two branches in onCreateViewHolder and
     * onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (covidActionList[position].isHeader) 0 else 1
    }

}
