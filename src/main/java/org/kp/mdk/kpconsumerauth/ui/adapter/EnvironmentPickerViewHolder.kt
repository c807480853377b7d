/*
 * Holds one environment picker row and caches its title TextView, which EnvironmentPickerAdapter
 * fills with the environment's title.
 */
package org.kp.mdk.kpconsumerauth.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.kp.mdk.kpconsumerauth.R

class EnvironmentPickerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var environmentName: TextView = view.findViewById(R.id.kpca_environment_picker_title)
}
