/*
 * Holds the root LinearLayout, a ScrollView, a RadioGroup, five RadioButtons and a top bar from
 * R.layout.zm_fragment_pbx_setting_fowrard_time_limit. inflate builds the layout and hands its
 * root to bind. bind checks each required id and builds the holder only when all eight children
 * exist; otherwise it throws, naming the first id not found. The fields never change after
 * construction, and getRoot exposes the root view.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;

/**
 * Every field is non-null and final, because the only path to the private constructor is bind, and
 * bind never passes it a null view.
 */
public final class ZmFragmentPbxSettingFowrardTimeLimitBinding implements ViewBinding {
    @NonNull
    public final ScrollView panelOptions;
    @NonNull
    public final RadioGroup radioGroupTimeLimit;
    @NonNull
    public final RadioButton radioTimeLimit15Min;
    @NonNull
    public final RadioButton radioTimeLimit1Hour;
    @NonNull
    public final RadioButton radioTimeLimit2Hour;
    @NonNull
    public final RadioButton radioTimeLimit30Min;
    @NonNull
    public final RadioButton radioTimeLimitUntilStop;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ZMPrismDefaultTopBar topBar;

    /**
     * The five RadioButton parameters share one type, so their order here must match the call in
     * bind. Otherwise a field such as radioTimeLimit30Min would silently refer to another button.
     */
    private ZmFragmentPbxSettingFowrardTimeLimitBinding(@NonNull LinearLayout rootView, @NonNull ScrollView panelOptions, @NonNull RadioGroup radioGroupTimeLimit, @NonNull RadioButton radioTimeLimit15Min, @NonNull RadioButton radioTimeLimit1Hour, @NonNull RadioButton radioTimeLimit2Hour, @NonNull RadioButton radioTimeLimit30Min, @NonNull RadioButton radioTimeLimitUntilStop, @NonNull ZMPrismDefaultTopBar topBar) {
        this.rootView = rootView;
        this.panelOptions = panelOptions;
        this.radioGroupTimeLimit = radioGroupTimeLimit;
        this.radioTimeLimit15Min = radioTimeLimit15Min;
        this.radioTimeLimit1Hour = radioTimeLimit1Hour;
        this.radioTimeLimit2Hour = radioTimeLimit2Hour;
        this.radioTimeLimit30Min = radioTimeLimit30Min;
        this.radioTimeLimitUntilStop = radioTimeLimitUntilStop;
        this.topBar = topBar;
    }

    @NonNull
    public static ZmFragmentPbxSettingFowrardTimeLimitBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmFragmentPbxSettingFowrardTimeLimitBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps the inflated root as the result for bind. The manual addView below
        // attaches it only on request, and it needs a non-null viewGroup when attachToParent is
        // true.
        View root = layoutInflater.inflate(R.layout.zm_fragment_pbx_setting_fowrard_time_limit, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmFragmentPbxSettingFowrardTimeLimitBinding bind(@NonNull View view) {
        // Tracks the id being looked up so a missing view can be named in the exception
        int id = R.id.panelOptions;
        ScrollView panelOptions = (ScrollView) ViewBindings.findChildViewById(view, R.id.panelOptions);
        if (panelOptions != null) {
            id = R.id.radioGroupTimeLimit;
            RadioGroup radioGroupTimeLimit = (RadioGroup) ViewBindings.findChildViewById(view, R.id.radioGroupTimeLimit);
            if (radioGroupTimeLimit != null) {
                // Example of the ordering effect: if radioTimeLimit30Min and radioTimeLimit1Hour
                // are both missing, id reaches R.id.radioTimeLimit1Hour first, and the exception
                // names that one.
                id = R.id.radioTimeLimit15Min;
                RadioButton radioTimeLimit15Min = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioTimeLimit15Min);
                if (radioTimeLimit15Min != null) {
                    id = R.id.radioTimeLimit1Hour;
                    RadioButton radioTimeLimit1Hour = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioTimeLimit1Hour);
                    if (radioTimeLimit1Hour != null) {
                        id = R.id.radioTimeLimit2Hour;
                        RadioButton radioTimeLimit2Hour = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioTimeLimit2Hour);
                        if (radioTimeLimit2Hour != null) {
                            id = R.id.radioTimeLimit30Min;
                            RadioButton radioTimeLimit30Min = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioTimeLimit30Min);
                            if (radioTimeLimit30Min != null) {
                                // radioTimeLimitUntilStop is the last radio button checked; topBar
                                // follows as the final lookup before construction.
                                id = R.id.radioTimeLimitUntilStop;
                                RadioButton radioTimeLimitUntilStop = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioTimeLimitUntilStop);
                                if (radioTimeLimitUntilStop != null) {
                                    id = R.id.topBar;
                                    ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(view, R.id.topBar);
                                    if (topBar != null) {
                                        // Reached only after all eight lookups return non-null.
                                        // view becomes rootView and must be a LinearLayout, or the
                                        // cast throws ClassCastException.
                                        return new ZmFragmentPbxSettingFowrardTimeLimitBinding((LinearLayout) view, panelOptions, radioGroupTimeLimit, radioTimeLimit15Min, radioTimeLimit1Hour, radioTimeLimit2Hour, radioTimeLimit30Min, radioTimeLimitUntilStop, topBar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup ends here, and getResourceName(id) turns the first missing id into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout; the result is the same object that
     * was given to bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
