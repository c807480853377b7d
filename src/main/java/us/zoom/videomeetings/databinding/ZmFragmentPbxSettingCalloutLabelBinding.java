/*
 * Binds the callout-label settings layout: a LinearLayout root plus a save button, an EditText, a
 * ScrollView and a top bar. Both inflate overloads pass the inflated view to bind, which finds
 * these four children in order and only then builds the binding, so each field is non-null. A
 * missing child stops the lookup and throws with that child's ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;

public final class ZmFragmentPbxSettingCalloutLabelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final EditText editNumber;

    @NonNull
    public final ScrollView panelOptions;

    @NonNull
    public final ZMPrismDefaultTopBar topBar;

    /**
     * Only bind calls this; arguments are positional and follow bind's lookup order.
     */
    private ZmFragmentPbxSettingCalloutLabelBinding(@NonNull LinearLayout linearLayout, @NonNull Button button,
                                                   @NonNull EditText editText, @NonNull ScrollView scrollView,
                                                   @NonNull ZMPrismDefaultTopBar zMPrismDefaultTopBar) {
        this.rootView = linearLayout;
        this.btnSave = button;
        this.editNumber = editText;
        this.panelOptions = scrollView;
        this.topBar = zMPrismDefaultTopBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmFragmentPbxSettingCalloutLabelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ZmFragmentPbxSettingCalloutLabelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent, if any, only supplies layout params here; attaching happens only through
        // addView when z is true, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.zm_fragment_pbx_setting_callout_label, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ZmFragmentPbxSettingCalloutLabelBinding bind(@NonNull View view) {
        // i tracks the ID being looked up; if btnSave and editNumber resolve but panelOptions does
        // not, the throw names R.id.panelOptions.
        int i = R.id.btnSave;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = R.id.editNumber;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
            if (editText != null) {
                i = R.id.panelOptions;
                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, i);
                if (scrollView != null) {
                    i = R.id.topBar;
                    ZMPrismDefaultTopBar zMPrismDefaultTopBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(view, i);
                    if (zMPrismDefaultTopBar != null) {
                        // The root must be a LinearLayout for this cast to succeed.
                        return new ZmFragmentPbxSettingCalloutLabelBinding((LinearLayout) view, button, editText,
                                                               scrollView, zMPrismDefaultTopBar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
