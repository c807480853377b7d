/*
 * Binds ButtonConfig entries to MaterialButton rows, setting each label, click callback, stroke
 * width and optional corner radius. It also watches for wrapped labels and switches the outer
 * view's recyclerView from a grid to a single-column list.
 */
package org.kp.mdk.kpconsumerauth.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.model.ButtonConfig

class ButtonAdapter(
    val list: List<ButtonConfig>,
    val context: Context,
    val view: View
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val button = holder.itemView.findViewById<MaterialButton>(R.id.button_item)
        button.text = list[position].localizedTitle
        button.setOnClickListener {
            list[position].onClicked()
        }
        // switch to a single column once a button label wraps
        button.post {
            if (button.lineCount >= 2) {
                val params = view.findViewById<RecyclerView>(R.id.recyclerView).layoutManager
                if (params is GridLayoutManager) {
                    view.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
                }
            }
        }

        // Without a borderWidth, the stroke falls back to the kpca_button_stroke_width dimension
        // in pixels, so a recycled button never keeps another entry's width.
        list[position].borderWidth?.let {
            button.strokeWidth = it.toInt()
        }
            ?: run {
                button.strokeWidth = context.resources.getDimensionPixelSize(R.dimen.kpca_button_stroke_width)
            }

        // When no radius is given, the button keeps its current corner radius.
        list[position].secondaryButtonCornerRadius?.let {
            button.cornerRadius = it.toInt()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = LayoutInflater.from(context).inflate(
            R.layout.kpca_front_door_button,
            parent, false
        )
        return ViewHolder(layout)
    }
}
