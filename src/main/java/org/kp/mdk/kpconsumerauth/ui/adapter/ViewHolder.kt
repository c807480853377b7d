/*
 * Row holder used by AlertBannerAdapter and ButtonAdapter. It looks up the button_item
 * MaterialButton once, when it is created.
 */
package org.kp.mdk.kpconsumerauth.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import org.kp.mdk.kpconsumerauth.R

class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val buttonName = view.findViewById<MaterialButton>(R.id.button_item)
}
