/*
 * Holds the root LinearLayout and six child views of
 * R.layout.zm_fragment_pbx_setting_forward_to_number. inflate builds that layout and passes its
 * root to bind. bind finds the six children in alphabetical order of the field names and builds
 * the holder only if every one exists; otherwise it throws, naming the first id that was missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;

public final class ZmFragmentPbxSettingForwardToNumberBinding implements ViewBinding {
    @NonNull
    public final ZMPrismButton btnSave;
    @NonNull
    public final LinearLayout btnSelectCountryCode;
    @NonNull
    public final EditText editNumber;
    @NonNull
    public final ScrollView panelOptions;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ZMPrismDefaultTopBar topBar;
    @NonNull
    public final TextView txtCountryCode;

    /**
     * Only bind calls this, after confirming each argument is non-null. The two LinearLayout
     * values, root and btnSelectCountryCode, must not be swapped, since the compiler cannot tell
     * them apart.
     */
    private ZmFragmentPbxSettingForwardToNumberBinding(@NonNull LinearLayout rootView, @NonNull ZMPrismButton btnSave, @NonNull LinearLayout btnSelectCountryCode, @NonNull EditText editNumber, @NonNull ScrollView panelOptions, @NonNull ZMPrismDefaultTopBar topBar, @NonNull TextView txtCountryCode) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.btnSelectCountryCode = btnSelectCountryCode;
        this.editNumber = editNumber;
        this.panelOptions = panelOptions;
        this.topBar = topBar;
        this.txtCountryCode = txtCountryCode;
    }

    @NonNull
    public static ZmFragmentPbxSettingForwardToNumberBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmFragmentPbxSettingForwardToNumberBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching so the returned view is the new root and not viewGroup. When
        // attachToParent is true, viewGroup must be non-null because addView is called on it.
        View root = layoutInflater.inflate(R.layout.zm_fragment_pbx_setting_forward_to_number, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmFragmentPbxSettingForwardToNumberBinding bind(@NonNull View view) {
        // Tracks the id being looked up so a missing view can be named in the exception
        int id = R.id.btnSave;
        ZMPrismButton btnSave = (ZMPrismButton) ViewBindings.findChildViewById(view, R.id.btnSave);
        if (btnSave != null) {
            id = R.id.btnSelectCountryCode;
            LinearLayout btnSelectCountryCode = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnSelectCountryCode);
            if (btnSelectCountryCode != null) {
                id = R.id.editNumber;
                EditText editNumber = (EditText) ViewBindings.findChildViewById(view, R.id.editNumber);
                if (editNumber != null) {
                    id = R.id.panelOptions;
                    ScrollView panelOptions = (ScrollView) ViewBindings.findChildViewById(view, R.id.panelOptions);
                    if (panelOptions != null) {
                        id = R.id.topBar;
                        ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(view, R.id.topBar);
                        if (topBar != null) {
                            id = R.id.txtCountryCode;
                            TextView txtCountryCode = (TextView) ViewBindings.findChildViewById(view, R.id.txtCountryCode);
                            if (txtCountryCode != null) {
                                // Reached only when all six lookups succeeded; view must itself be
                                // a LinearLayout, or this cast throws ClassCastException.
                                return new ZmFragmentPbxSettingForwardToNumberBinding((LinearLayout) view, btnSave, btnSelectCountryCode, editNumber, panelOptions, topBar, txtCountryCode);
                            }
                        }
                    }
                }
            }
        }
        // id still holds the first id whose lookup returned null, so the message names exactly
        // that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
