/*
 * Binds the main statistics layout: text views for connection details, version and memory figures,
 * four ProgressBar views and a nested LinearLayout container, all beneath a LinearLayout root.
 * Callers reach it through inflate, which creates the view tree and passes its root to bind, or
 * through bind with an existing tree. bind looks up seventeen IDs in a fixed order, casting each
 * result to the type its field declares. The first lookup that returns null ends the search, and
 * the method throws a NullPointerException with that ID's resource name. A returned binding
 * therefore always has every field set.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class StatisticContentLayoutBinding implements ViewBinding {
    /**
     * Root of the layout and the value getRoot returns. Every other field is a descendant found by
     * ID beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView occupyMemory1;

    @NonNull
    public final TextView occupyMemory2;

    @NonNull
    public final TextView panelBandWidth;

    @NonNull
    public final TextView panelConnType;

    @NonNull
    public final TextView panelDataCenter;

    @NonNull
    public final TextView panelEncryption;

    @NonNull
    public final TextView panelNetworkType;

    @NonNull
    public final TextView panelProxy;

    @NonNull
    public final TextView panelVersionName;

    /**
     * Unlike the text fields, these four are ProgressBar instances. Their lookups cast to
     * ProgressBar, so an ID bound to another widget type throws ClassCastException in bind.
     */
    @NonNull
    public final ProgressBar progressCpu;

    @NonNull
    public final ProgressBar progressCpuZoom;

    @NonNull
    public final ProgressBar progressMemory;

    @NonNull
    public final ProgressBar progressMemoryZoom;

    /**
     * A LinearLayout inside the root, bound like any other child. It is a separate object from
     * rootView.
     */
    @NonNull
    public final LinearLayout statisticCpuMemoryContent;

    @NonNull
    public final TextView testLog;

    @NonNull
    public final TextView totalMemory;

    @NonNull
    public final TextView zoomPssMemory;

    /**
     * Private constructor that stores the eighteen views in order. bind supplies them only after
     * checking each one.
     */
    private StatisticContentLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView occupyMemory1,
            @NonNull TextView occupyMemory2,
            @NonNull TextView panelBandWidth,
            @NonNull TextView panelConnType,
            @NonNull TextView panelDataCenter,
            @NonNull TextView panelEncryption,
            @NonNull TextView panelNetworkType,
            @NonNull TextView panelProxy,
            @NonNull TextView panelVersionName,
            @NonNull ProgressBar progressCpu,
            @NonNull ProgressBar progressCpuZoom,
            @NonNull ProgressBar progressMemory,
            @NonNull ProgressBar progressMemoryZoom,
            @NonNull LinearLayout statisticCpuMemoryContent,
            @NonNull TextView testLog,
            @NonNull TextView totalMemory,
            @NonNull TextView zoomPssMemory) {
        this.rootView = rootView;
        this.occupyMemory1 = occupyMemory1;
        this.occupyMemory2 = occupyMemory2;
        this.panelBandWidth = panelBandWidth;
        this.panelConnType = panelConnType;
        this.panelDataCenter = panelDataCenter;
        this.panelEncryption = panelEncryption;
        this.panelNetworkType = panelNetworkType;
        this.panelProxy = panelProxy;
        this.panelVersionName = panelVersionName;
        this.progressCpu = progressCpu;
        this.progressCpuZoom = progressCpuZoom;
        this.progressMemory = progressMemory;
        this.progressMemoryZoom = progressMemoryZoom;
        this.statisticCpuMemoryContent = statisticCpuMemoryContent;
        this.testLog = testLog;
        this.totalMemory = totalMemory;
        this.zoomPssMemory = zoomPssMemory;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatisticContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment. The caller then decides where getRoot is
        // placed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatisticContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is kept off in the inflater call so it returns the layout root that bind
        // expects. When attachToParent is true, the root is added afterwards with addView, and
        // parent must be non-null in that case.
        View root = inflater.inflate(R.layout.statistic_content_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatisticContentLayoutBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so when a lookup fails it still holds the failing ID. For
        // example, if test_log is missing, the first fifteen lookups succeed and id is test_log
        // when the loop of checks breaks.
        int id;
        // The labelled block turns each failed lookup into a jump to the single throw after it.
        // The successful path ends in the return inside the block.
        missingId: {
            id = R.id.occupy_memory_1;
            // The lookup searches beneath rootView. A null result means the layout has no view
            // with this ID, and the block is left at once.
            TextView occupyMemory1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (occupyMemory1 == null) {
                break missingId;
            }

            id = R.id.occupy_memory_2;
            TextView occupyMemory2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (occupyMemory2 == null) {
                break missingId;
            }

            id = R.id.panel_band_width;
            TextView panelBandWidth = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (panelBandWidth == null) {
                break missingId;
            }

            id = R.id.panel_conn_type;
            TextView panelConnType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (panelConnType == null) {
                break missingId;
            }

            id = R.id.panel_data_center;
            TextView panelDataCenter = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (panelDataCenter == null) {
                break missingId;
            }

            id = R.id.panel_encryption;
            TextView panelEncryption = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (panelEncryption == null) {
                break missingId;
            }

            id = R.id.panel_network_type;
            TextView panelNetworkType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (panelNetworkType == null) {
                break missingId;
            }

            id = R.id.panel_proxy;
            TextView panelProxy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (panelProxy == null) {
                break missingId;
            }

            id = R.id.panel_version_name;
            TextView panelVersionName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (panelVersionName == null) {
                break missingId;
            }

            // From here on the lookups cast to ProgressBar rather than TextView. The order of
            // checks still follows the field order, so a missing progress bar is reported only if
            // every text view before it was found.
            id = R.id.progress_cpu;
            ProgressBar progressCpu = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressCpu == null) {
                break missingId;
            }

            id = R.id.progress_cpu_zoom;
            ProgressBar progressCpuZoom = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressCpuZoom == null) {
                break missingId;
            }

            id = R.id.progress_memory;
            ProgressBar progressMemory = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressMemory == null) {
                break missingId;
            }

            id = R.id.progress_memory_zoom;
            ProgressBar progressMemoryZoom = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressMemoryZoom == null) {
                break missingId;
            }

            // The container is looked up and cast as a LinearLayout. It must exist even though it
            // is a layout, not a value display.
            id = R.id.statistic_cpu_memory_content;
            LinearLayout statisticCpuMemoryContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (statisticCpuMemoryContent == null) {
                break missingId;
            }

            id = R.id.test_log;
            TextView testLog = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (testLog == null) {
                break missingId;
            }

            id = R.id.total_memory;
            TextView totalMemory = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalMemory == null) {
                break missingId;
            }

            id = R.id.zoom_pss_memory;
            TextView zoomPssMemory = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (zoomPssMemory == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups have returned non-null. Casting rootView to
            // LinearLayout happens here, after the child checks.
            return new StatisticContentLayoutBinding((LinearLayout) rootView, occupyMemory1,
                    occupyMemory2, panelBandWidth, panelConnType, panelDataCenter, panelEncryption,
                    panelNetworkType, panelProxy, panelVersionName, progressCpu, progressCpuZoom,
                    progressMemory, progressMemoryZoom, statisticCpuMemoryContent, testLog,
                    totalMemory, zoomPssMemory);
        }
        // Resolves the failing numeric ID to its package:type/name resource name, which is
        // appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
