/*
 * Shows a debug list of every image key in the active theme's image provider, with a running count
 * of how many load without errors. onCreate looks up a provider from the active theme in two ways,
 * and closes the screen if neither is found. It then asks the provider to load each key locally,
 * and each result marks that key's state in the adapter and refreshes the summary line. A text box
 * narrows the list by passing its contents to the adapter's filter.
 */
package epic.mychart.android.library.general

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivitra.patientengagement.core.general.CoreActivity
import com.brivitra.patientengagement.core.session.theme.models.ThemeModel
import com.brivitra.patientengagement.core.utilities.EdgeToEdgeHelper
import com.brivitra.patientengagement.core.utilities.ToastUtil
import epic.mychart.android.library.R
import epic.mychart.android.library.general.theme.BrandingPaths
import epic.mychart.android.library.general.theme.BrandingTheme
import epic.mychart.android.library.prelogin.WebServer

class SVGLibraryViewerActivity : CoreActivity() {
    // region fields
    private lateinit var overallText: TextView
    private lateinit var filterText: EditText
    /**
     * Counts only keys whose load came back with no errors. With 15 keys of which 12 load cleanly,
     * the summary reads "Valid SVGS: 12/15".
     */
    private var validCount = 0
    private lateinit var keys: List<String>

    private lateinit var customAdapter : CustomAdapter
    /**
     * Needs both overallText and keys to be set, because each load callback calls it.
     */
    private fun updateOverallText() {
        overallText.text = "Valid SVGS: " + validCount.toString() + "/" + keys.size.toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wp_svg_activity_svg_library_viewer)
        title = "SVG Library Viewer"

        var theme = WebServer.getActiveTheme()
        // The first lookup uses the session theme's imageLoaderDebug when that theme is a
        // ThemeModel.
        var imageLoaderDebug = (theme as? BrandingTheme)?.sessionTheme as? ThemeModel?
        var imageProvider = imageLoaderDebug?.imageLoaderDebug
        // The second lookup uses imageProvider when the session theme is a BrandingPaths.
        if (imageProvider == null) {
            // Not support by the active ThemeModel, try#2
            imageProvider = ((theme as? BrandingTheme)?.sessionTheme as? BrandingPaths?)?.imageProvider
        }

        // Returning here means the lateinit fields below are never assigned, and nothing reads
        // them.
        if (imageProvider == null) {
            ToastUtil.makeText(this, "Current theme does not support SVG Library", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        ToastUtil.makeText(this, "Show SVG Library", Toast.LENGTH_SHORT).show()

        val recyclerView = findViewById<RecyclerView>(R.id.svg_list)
        keys = imageProvider.allKeys
        // The adapter starts with empty lists and an empty filter. Each key's state is set later,
        // as its load result arrives.
        customAdapter = CustomAdapter(imageProvider, ArrayList(), ArrayList(), "")

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = customAdapter

        // overallText is assigned before any load is requested, so a callback that runs
        // immediately can already update it.
        overallText = findViewById(R.id.svg_overall_info)

        // Requests each key once. A result with no errors marks the item with the one-argument
        // setItemState and raises validCount. A result with errors passes 0 instead. A null key is
        // recorded as "".
        for (i in keys) {
            imageProvider.getImageForKeyFromLocalWithError(i) { imageResult ->
                if (imageResult.errors.isEmpty()) {
                    customAdapter.setItemState(imageResult.key ?: "")
                    validCount++
                }
                else {
                    customAdapter.setItemState(imageResult.key ?: "", 0);
                }
                updateOverallText()
            }
        }


        filterText = findViewById(R.id.svg_filter)
        filterText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Passes the whole current text to the filter after every edit, not just the changed
            // part.
            override fun afterTextChanged(s: Editable?) {
                customAdapter.filter(filterText.text.toString())
            }

        })


        // Edge to Edge
        EdgeToEdgeHelper.configureEdgeToEdge(
            this,
            findViewById(R.id.wp_sudo_status_bar),
            findViewById(R.id.wp_sudo_action_bar),
            findViewById(R.id.wp_root_component_view),
            findViewById(R.id.wp_main_layout_view),
            findViewById(R.id.svg_container)
        )

    }
}
