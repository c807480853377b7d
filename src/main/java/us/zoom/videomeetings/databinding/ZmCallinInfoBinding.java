/*
 * Wraps the inflated zm_callin_info layout, whose root is a LinearLayout, and exposes its twelve
 * child views as public final fields so callers need no findViewById lookups of their own. A
 * caller either calls inflate, which inflates the layout and passes the new root to bind, or calls
 * bind directly on a view that already holds this layout. bind looks up every child by ID in a
 * fixed order and builds the binding only when all of them are found. Otherwise it throws before
 * any instance exists, so every field of a constructed binding is non-null.
 */
package us.zoom.videomeetings.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class ZmCallinInfoBinding implements ViewBinding {

    /**
     * Root of the layout, returned by getRoot; bind fills it by casting the view it was given.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final ZMSettingsCategory dialNumberList;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final ZMSettingsCategory panelMeetingInfo;

    @NonNull
    public final LinearLayout panelTeleConfInfo;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final LinearLayout panelUseOwnPhoneTip;

    @NonNull
    public final TextView txtCountryName;

    @NonNull
    public final TextView txtDialNumberTitle;

    @NonNull
    public final TextView txtUseOwnPhoneNum;

    @NonNull
    public final TextView txtUseOwnPhoneTip;

    /**
     * Typed only as View, so bind accepts a view of any class under this ID and applies no cast.
     */
    @NonNull
    public final View viewRight;

    /**
     * Convenience overload that passes no parent, so the root is left detached and gets no
     * parent-derived layout params; the caller has to add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static ZmCallinInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @SuppressLint({"UseRequireInsteadOfGet"})
    public static ZmCallinInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so LayoutInflater can build layout params from the root's
        // layout attributes. attachToRoot is always false, so attaching happens explicitly below
        // and the inflated root, not the parent, is what reaches bind.
        View inflate = layoutInflater.inflate(R.layout.zm_callin_info, viewGroup, false);
        // With attachToParent true the parent must be non-null, because addView is called on it
        // directly; with false, a null parent is accepted.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind searches only beneath the given root, so it behaves the same whether or not the
        // root was just attached.
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found. The arguments follow the order of the fields.
     */
    private ZmCallinInfoBinding(@NonNull LinearLayout linearLayout, @NonNull Button button, @NonNull ZMSettingsCategory zMSettingsCategory, @NonNull LinearLayout linearLayout2, @NonNull ZMSettingsCategory zMSettingsCategory2, @NonNull LinearLayout linearLayout3, @NonNull ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout, @NonNull LinearLayout linearLayout4, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull View view) {
        this.rootView = linearLayout;
        this.btnBack = button;
        this.dialNumberList = zMSettingsCategory;
        this.llTitle = linearLayout2;
        this.panelMeetingInfo = zMSettingsCategory2;
        this.panelTeleConfInfo = linearLayout3;
        this.panelTitleBar = zMIOSStyleTitlebarLayout;
        this.panelUseOwnPhoneTip = linearLayout4;
        this.txtCountryName = textView;
        this.txtDialNumberTitle = textView2;
        this.txtUseOwnPhoneNum = textView3;
        this.txtUseOwnPhoneTip = textView4;
        this.viewRight = view;
    }

    @NonNull
    public static ZmCallinInfoBinding bind(@NonNull View view) {
        // id is reassigned before each lookup. When a lookup returns null, control falls out of
        // the nested ifs with id still holding the ID that was missing, and the exception below
        // uses it.
        int id = R.id.btnBack;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.dialNumberList;
            ZMSettingsCategory zMSettingsCategory = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
            if (zMSettingsCategory != null) {
                id = R.id.llTitle;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (linearLayout != null) {
                    id = R.id.panelMeetingInfo;
                    ZMSettingsCategory zMSettingsCategory2 = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                    if (zMSettingsCategory2 != null) {
                        id = R.id.panelTeleConfInfo;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (linearLayout2 != null) {
                            id = R.id.panelTitleBar;
                            ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                            if (zMIOSStyleTitlebarLayout != null) {
                                id = R.id.panelUseOwnPhoneTip;
                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (linearLayout3 != null) {
                                    id = R.id.txtCountryName;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView != null) {
                                        id = R.id.txtDialNumberTitle;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView2 != null) {
                                            id = R.id.txtUseOwnPhoneNum;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView3 != null) {
                                                id = R.id.txtUseOwnPhoneTip;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textView4 != null) {
                                                    id = R.id.viewRight;
                                                    View findChildViewById = ViewBindings.findChildViewById(view, id);
                                                    if (findChildViewById != null) {
                                                        // The root is cast to LinearLayout only after all
                                                        // twelve children are found. A root of another type
                                                        // therefore raises ClassCastException here instead
                                                        // of the missing-view error.
                                                        return new ZmCallinInfoBinding((LinearLayout) view, button, zMSettingsCategory, linearLayout, zMSettingsCategory2, linearLayout2, zMIOSStyleTitlebarLayout, linearLayout3, textView, textView2, textView3, textView4, findChildViewById);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if txtCountryName is absent, the checks pass through panelUseOwnPhoneTip, id is
        // set to R.id.txtCountryName, the lookup returns null, and the message ends with that ID's
        // full resource name from getResourceName. Only the first missing view is reported, even
        // when several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
