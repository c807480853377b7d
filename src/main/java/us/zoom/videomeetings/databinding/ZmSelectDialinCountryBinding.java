/*
 * Binds the R.layout.zm_select_dialin_country layout into typed fields. The layout has a
 * LinearLayout root with an image cancel button, an OK button, a list container, a selection panel
 * with clear and select text buttons, a title bar with title text, and a QuickSearchListView.
 * Either inflate overload inflates the layout and passes the root to bind, which callers can also
 * use on a root inflated elsewhere. bind resolves nine children in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. As a result, no field of a constructed
 * instance is ever null.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.listview.QuickSearchListView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmSelectDialinCountryBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as ImageButton, unlike the plain Button used for btnOK, so code setting its content
     * must use image rather than text APIs.
     */
    @NonNull
    public final ImageButton btnCancel;

    @NonNull
    public final Button btnOK;

    @NonNull
    public final FrameLayout listContainer;

    @NonNull
    public final LinearLayout panelSelect;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final QuickSearchListView phoneNumberListView;

    /**
     * txtBtnClear and txtBtnSelect are TextViews acting as buttons inside panelSelect; click
     * listeners go on these text views directly.
     */
    @NonNull
    public final TextView txtBtnClear;

    @NonNull
    public final TextView txtBtnSelect;

    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    @NonNull
    public static ZmSelectDialinCountryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses no parent, so the root has no parent-derived layout params and is not attached
        // anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmSelectDialinCountryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is fixed to false; the parent only shapes layout params, and attaching
        // happens in the branch below, after inflation.
        View inflate = layoutInflater.inflate(R.layout.zm_select_dialin_country, viewGroup, false);
        if (attachToParent) {
            // Passing attachToParent true requires a non-null viewGroup; with null this throws
            // NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmSelectDialinCountryBinding(@NonNull LinearLayout linearLayout, @NonNull ImageButton imageButton, @NonNull Button button, @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout2, @NonNull ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout, @NonNull QuickSearchListView quickSearchListView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ZMDynTextSizeTextView zMDynTextSizeTextView) {
        this.rootView = linearLayout;
        this.btnCancel = imageButton;
        this.btnOK = button;
        this.listContainer = frameLayout;
        this.panelSelect = linearLayout2;
        this.panelTitleBar = zMIOSStyleTitlebarLayout;
        this.phoneNumberListView = quickSearchListView;
        this.txtBtnClear = textView;
        this.txtBtnSelect = textView2;
        this.txtTitle = zMDynTextSizeTextView;
    }

    @NonNull
    public static ZmSelectDialinCountryBinding bind(@NonNull View view) {
        // Children are checked as btnCancel, btnOK, listContainer, panelSelect, panelTitleBar,
        // phoneNumberListView, txtBtnClear, txtBtnSelect, txtTitle. id is reassigned before each
        // lookup, so if all succeed up to txtBtnSelect and it is absent, the exception names
        // txtBtnSelect.
        int id = R.id.btnCancel;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (imageButton != null) {
            id = R.id.btnOK;
            Button button = (Button) ViewBindings.findChildViewById(view, id);
            if (button != null) {
                id = R.id.listContainer;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (frameLayout != null) {
                    id = R.id.panelSelect;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout != null) {
                        id = R.id.panelTitleBar;
                        ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                        if (zMIOSStyleTitlebarLayout != null) {
                            id = R.id.phoneNumberListView;
                            QuickSearchListView quickSearchListView = (QuickSearchListView) ViewBindings.findChildViewById(view, id);
                            if (quickSearchListView != null) {
                                id = R.id.txtBtnClear;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView != null) {
                                    id = R.id.txtBtnSelect;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView2 != null) {
                                        id = R.id.txtTitle;
                                        ZMDynTextSizeTextView zMDynTextSizeTextView = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                                        if (zMDynTextSizeTextView != null) {
                                            // Only reached after all nine lookups returned views.
                                            // The root must be a LinearLayout, otherwise the cast
                                            // throws ClassCastException.
                                            return new ZmSelectDialinCountryBinding((LinearLayout) view, imageButton, button, frameLayout, linearLayout, zMIOSStyleTitlebarLayout, quickSearchListView, textView, textView2, zMDynTextSizeTextView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is built from getResourceName, giving the id's package:type/entry name
        // instead of a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
