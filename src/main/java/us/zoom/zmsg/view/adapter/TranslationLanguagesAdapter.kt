package us.zoom.zmsg.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import us.zoom.videomeetings.databinding.ZmTranslationLanguageItemBinding
import us.zoom.zmsg.model.TranslationLanguage

/**
 * The languages messages can be translated into, one row each with its name, the chosen one
 * checked; a row carries its language code as its tag and hands a tap to [clickListener].
 */
class TranslationLanguagesAdapter(
    languages: Map<String, TranslationLanguage>,
    private val clickListener: View.OnClickListener,
) : RecyclerView.Adapter<TranslationLanguagesAdapter.LanguageHolder>() {

    private val entries = languages.entries.toList()

    class LanguageHolder(val binding: ZmTranslationLanguageItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageHolder =
        LanguageHolder(ZmTranslationLanguageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: LanguageHolder, position: Int) {
        val (code, language) = entries[position]
        holder.binding.translationText.text = language.getDisplayName()
        holder.binding.selectedLanguage.visibility = if (language.isSelected()) View.VISIBLE else View.INVISIBLE
        holder.binding.languageLayout.tag = code
        holder.binding.languageLayout.setOnClickListener(clickListener)
    }

    override fun getItemCount(): Int = entries.size
}
