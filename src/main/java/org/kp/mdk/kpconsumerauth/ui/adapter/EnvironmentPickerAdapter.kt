/*
 * Lists backend environments and shows the selected one in header views that belong to the outer
 * view, not to the rows. Binding the row whose apiURL matches the session's current config fills
 * that header. Tapping a row builds an EnvironmentConfig from the row's strings, passes it to
 * SessionController and refreshes the same header.
 */
package org.kp.mdk.kpconsumerauth.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.net.URL
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig

class EnvironmentPickerAdapter(
    val environments: Array<EnvironmentConfig.Companion.Environment>,
    val context: Context,
    val view: View
) : RecyclerView.Adapter<EnvironmentPickerViewHolder>() {

    override fun getItemCount() = environments.size

    override fun onBindViewHolder(holder: EnvironmentPickerViewHolder, position: Int) {
        setCurrentEnvView(position)
        holder.environmentName.text = environments[position].title
        holder.itemView.findViewById<LinearLayout>(R.id.kpca_environment_picker_item).setOnClickListener {
            // Each URL constructor throws MalformedURLException if its string is not a well-formed
            // URL. When that happens, updateEnvironment is never reached.
            val env = EnvironmentConfig(
                URL(environments[position].apiURL),
                URL(environments[position].englishWebURL),
                URL(environments[position].spanishWebURL),
                URL(environments[position].oauthBaseUrl),
                URL(environments[position].accessStatusUrl),
                environments[position].envLabel,
                environments[position].envLabelPostFix
            )
            SessionController.updateEnvironment(env)

            // The title is uppercased for the header, so a title of "Dev" shows as "DEV" inside
            // the kpca_current_environment format string.
            view.findViewById<TextView>(R.id.kpca_current_env_text).text =
                context.getString(R.string.kpca_current_environment, environments[position].title.uppercase())
            setEnvUrlList(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EnvironmentPickerViewHolder {
        val layout = LayoutInflater.from(context).inflate(
            R.layout.kpca_environment_picker_item,
            parent, false
        )
        return EnvironmentPickerViewHolder(layout)
    }

    internal fun setCurrentEnvView(position: Int) {
        // This runs on every bind, so the header is filled when the row matching the session's
        // apiURL is bound. If no row matches, the header is left as it was.
        if (SessionController.mEnvironmentConfig.apiURL.equals(environments[position].apiURL)) {
            view.findViewById<TextView>(R.id.kpca_current_env_text).text =
                context.getString(R.string.kpca_current_environment, environments[position].title.uppercase())
            setEnvUrlList(position)
        }
    }

    internal fun setEnvUrlList(position: Int) {
        // Only these four URLs are shown, and each goes through its own format string resource.
        view.findViewById<TextView>(R.id.kpca_api_url).text = context.getString(R.string.kpca_api_url, environments[position].apiURL)
        view.findViewById<TextView>(R.id.kpca_english_web_url).text = context.getString(R.string.kpca_eng_web_url, environments[position].englishWebURL)
        view.findViewById<TextView>(R.id.kpca_spanish_web_url).text = context.getString(R.string.kpca_span_web_url, environments[position].spanishWebURL)
        view.findViewById<TextView>(R.id.kpca_oauth_base_url).text = context.getString(R.string.kpca_oauth_url, environments[position].oauthBaseUrl)
    }
}
