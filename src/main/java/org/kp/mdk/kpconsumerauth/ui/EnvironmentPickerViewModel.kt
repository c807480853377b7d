/*
 * Delegates parsing of an environment JSON resource to EnvironmentConfig. It then sets up the
 * picker's RecyclerView with a vertical linear layout, divider lines and an
 * EnvironmentPickerAdapter over the parsed array, and makes the list visible.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.ui.adapter.EnvironmentPickerAdapter

class EnvironmentPickerViewModel : ViewModel() {
    internal fun parseJsonToEnvArray(context: Context, jsonID: Int): Array<EnvironmentConfig.Companion.Environment> {
        return EnvironmentConfig.parseJsonToEnvArray(context, jsonID)
    }
    internal fun setRecycler(view: View, environmentList: Array<EnvironmentConfig.Companion.Environment>){
        val recyclerView: RecyclerView = view.findViewById(R.id.kpca_env_picker_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        val dividerItemDecoration = DividerItemDecoration(view.context, LinearLayoutManager.VERTICAL)
        // addItemDecoration appends, so calling setRecycler twice on the same view stacks two
        // dividers.
        recyclerView.addItemDecoration(dividerItemDecoration)
        // The adapter also receives the root view, not only the list and its context.
        recyclerView.adapter = view.context?.let { EnvironmentPickerAdapter(environmentList, it, view) }
        recyclerView.visibility = View.VISIBLE
    }
}
