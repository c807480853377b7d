package org.kp.tpmg.ttg.mdozoomsdk.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.kp.tpmg.ttg.mdozoomsdk.R
import org.kp.tpmg.ttg.mdozoomsdk.ui.modal.AvailableLanguage

/**
 * The caption languages, one row each, with a tick on the selected one. A tap on a row hands its
 * position and language to the click listener.
 */
class LanguageListAdapter : RecyclerView.Adapter<LanguageListAdapter.LanguageViewHolder>() {

    private val languages = ArrayList<AvailableLanguage>()
    private var onClick: ((Int, AvailableLanguage) -> Unit)? = null

    class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvLanguageName)
        val tick: ImageView = view.findViewById(R.id.ivTickLanguage)
    }

    fun updateData(data: List<AvailableLanguage>) {
        languages.clear()
        languages.addAll(data)
    }

    fun setOnClickListener(listener: (Int, AvailableLanguage) -> Unit) {
        onClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder =
        LanguageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_zoom_language, parent, false)
        )

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val language = languages[position]
        holder.name.text = language.language
        holder.tick.visibility = if (language.selected) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener {
            onClick?.invoke(holder.bindingAdapterPosition, language)
        }
    }

    override fun getItemCount(): Int = languages.size
}
