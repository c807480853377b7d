/*
 * Renders alert banners in a RecyclerView, filling each row's title, message, image, tint, corner
 * radius and tap action from one Alert. onBindViewHolder gives the row its own copy of the
 * background, then calls the internal helpers, and each helper shows or hides its view so recycled
 * rows carry nothing over. A tap on a row with a URL opens it in a browser only if urlValid
 * accepts it, and then logs an analytics event.
 */
package org.kp.mdk.kpconsumerauth.ui.adapter

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.net.URL
import java.util.regex.Pattern
import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.AccessibleImage
import org.kp.mdk.kpconsumerauth.model.Alert
import org.kp.mdk.kpconsumerauth.model.LocalizableString
import org.kp.mdk.kpconsumerauth.util.LocaleUtils

class AlertBannerAdapter(
    internal val alertList: List<Alert>,
    val context: Context,
    val view: View
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG: String = AlertBannerAdapter::class.java.simpleName

    override fun getItemCount() = alertList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentAlert = alertList[position]

        // give each item its own mutable copy of the background so tinting doesn't affect other items
        holder.itemView.background.constantState?.newDrawable()?.mutate()?.let { newDrawable ->
            holder.itemView.background = newDrawable
        }
        // Tint and radius are applied after the copy above, so they change only this row's
        // drawable.
        setDrawableBackgroundColor(holder.itemView, holder.itemView.background, currentAlert.backgroundColorRes)
        setDrawableCornerRadius(view, holder.itemView.background, currentAlert.cornerRadiusRes)
        holder.itemView.findViewById<TextView>(R.id.alert_title).apply {
            setText(this, currentAlert.title)
        }
        holder.itemView.findViewById<TextView>(R.id.alert_message).apply {
            setText(this, currentAlert.message)
        }
        holder.itemView.findViewById<ImageView>(R.id.alert_image).apply {
            setImage(this, currentAlert.image)
        }
        holder.itemView.apply {
            setOnClick(this, currentAlert)
        }
        holder.itemView.visibility = View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = LayoutInflater.from(context).inflate(
            R.layout.kpca_frontdoor_alert,
            parent, false
        )
        return ViewHolder(layout)
    }

    internal fun setText(textView: TextView, localizableText: LocalizableString?) {
        // Uses spanishString when the app language is "es" in any letter case, and englishString
        // for every other language. A null value clears the text and removes the view from layout
        // with GONE.
        localizableText?.let { text ->
            textView.text =  if (LocaleUtils.getAppLanguage().equals("es", true)) text.spanishString else text.englishString
            textView.visibility = View.VISIBLE
        } ?: run {
            textView.text = ""
            textView.visibility = View.GONE
        }
    }

    internal fun setImage(imageView: ImageView, image: AccessibleImage?) {
        // A null image hides the view and clears contentDescription, so accessibility services
        // don't read an earlier alert's description from a recycled row.
        image?.let {
            imageView.setImageResource(image.imageRes)
            imageView.visibility = View.VISIBLE
            imageView.contentDescription = image.imageDescription
        } ?: run {
            imageView.visibility = View.GONE
            imageView.contentDescription = null
        }
    }

    // defaults to kpca_alert_background
    internal fun setDrawableBackgroundColor(view: View, background: Drawable, colorInt: Int?) {
        // The value is treated as a color resource id and resolved with ContextCompat.getColor
        // before tinting, so it must be a resource id, not an ARGB color.
        colorInt?.let {
            background.setTint(ContextCompat.getColor(view.context, it))
        } ?: background.setTint(ContextCompat.getColor(view.context, R.color.kpca_alert_background))
    }

    // defaults to kpca_layout_dimen_16
    internal fun setDrawableCornerRadius(view: View, background: Drawable, cornerRadius: Int?) {
        // The background must be a GradientDrawable, or the cast throws ClassCastException.
        // getDimension converts the dimension resource to pixels.
        cornerRadius?.let {
            (background as GradientDrawable).cornerRadius = view.resources.getDimension(it)
        } ?: run {
            (background as GradientDrawable).cornerRadius = view.resources.getDimension(R.dimen.kpca_layout_dimen_16)
        }
    }

    /**
     * Pattern.matches needs the whole string to match. It accepts only http or https URLs whose
     * host has a dot before a suffix of 1 to 6 characters; anything else returns false.
     */
    internal fun urlValid(url: URL): Boolean {
        return Pattern.matches(
            "https?:\\/\\/(www\\.)?[-a-zA-Z0-9@:%._\\+~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b([-a-zA-Z0-9()@:%_\\+.~#?&//=]*)",
            url.toString()
        )
    }

    internal fun openUrlInBrowser(view: View, url: URL) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()))
        ContextCompat.startActivity(view.context, intent, null)
    }

    internal fun setOnClick(itemView: View, alert: Alert) {
        // A non-null URL shows the chevron and sets a listener. A null URL hides the chevron and
        // removes the listener, which a recycled row would otherwise keep from an earlier alert.
        alert.url?.let {
            itemView.setOnClickListener { view ->
                alertUrlHandler(view, alert)
                val applicationComponent = DaggerWrapper.getComponent(context)
                val libUtil = applicationComponent.getLibUtil()
                // The event is recorded after alertUrlHandler returns, whether or not the URL
                // passed urlValid.
                libUtil.createAnalyticsEntry(context, "Banner Alert Opened", null, KPAnalytics.EventType.VIEW)
            }
            itemView.findViewById<ImageView>(R.id.alert_chevron).visibility = View.VISIBLE
        } ?: run {
            itemView.findViewById<ImageView>(R.id.alert_chevron).visibility = View.GONE
            itemView.setOnClickListener(null)
        }
    }

    internal fun alertUrlHandler(view: View, alert: Alert) {
        alert.url?.let {
            if (urlValid(it)) {
                openUrlInBrowser(view, it)
            }
        }
    }
}
