/*
 * Shows one row per banner and removes a row when its close button is tapped. The adapter reads
 * and edits the very list it was given, so a removal changes that list in place and getItemCount
 * follows it at once.
 */
package org.kp.tpmg.preventivecare.alpha.ciam.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.databinding.SignBannerInformationalBinding
import org.kp.tpmg.preventivecare.alpha.model.json.signInBanner.SignInBanner

/**
 * The pre-sign-in banners of the sign-in screen: each shows its title, and a dismissible one has a
 * close button that takes it off the list.
 */
class SignInBannerAdapter(
    private val banners: ArrayList<SignInBanner>,
    private val activity: LoginActivity
) : RecyclerView.Adapter<SignInBannerAdapter.BannerViewHolder>() {

    class BannerViewHolder(val binding: SignBannerInformationalBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.sign_banner_informational, parent, false)
        return BannerViewHolder(SignBannerInformationalBinding(null, view))
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val banner = banners[position]
        holder.binding.root.visibility = View.VISIBLE
        // The details' title wins; with no details or a null details title, the banner's own title
        // shows.
        holder.binding.bannerText.text = banner.bannerDetails?.title ?: banner.title
        holder.binding.closeButton.visibility = if (banner.isDismissible) View.VISIBLE else View.GONE
        holder.binding.closeButton.setOnClickListener {
            // The position is read at click time: after an earlier row is removed, the row bound
            // at 3 now sits at 2, and NO_POSITION (row already leaving) removes nothing.
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) {
                banners.removeAt(index)
                notifyItemRemoved(index)
            }
        }
    }

    override fun getItemCount(): Int = banners.size
}
