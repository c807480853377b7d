/*
 * Binds the zm_fragment_in_meeting_settings layout, whose root is a LinearLayout, to typed
 * references for four children: a back button, a title bar, a title text and a plain View named
 * viewRight. The inflate overloads inflate the layout and defer to bind, which finds the four
 * children by id and builds the instance through the private constructor.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmFragmentInMeetingSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final ZMCommonTextView txtTitle;

    @NonNull
    public final View viewRight;

    @NonNull
    public static ZmFragmentInMeetingSettingsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the caller must add getRoot() to a hierarchy itself.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ZmFragmentInMeetingSettingsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // Inflation never attaches here; the root is added by hand only when attachToParent is
        // true, which then needs a non-null viewGroup or addView throws a NullPointerException.
        View root = layoutInflater.inflate(R.layout.zm_fragment_in_meeting_settings, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmFragmentInMeetingSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
            @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull ZMCommonTextView txtTitle,
            @NonNull View viewRight) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.panelTitleBar = panelTitleBar;
        this.txtTitle = txtTitle;
        this.viewRight = viewRight;
    }

    @NonNull
    public static ZmFragmentInMeetingSettingsBinding bind(@NonNull View view) {
        // Children are checked in a fixed order and the first missing one ends the search, leaving
        // its id in id for the error message.
        int id = R.id.btnBack;
        Button btnBack = (Button) ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
            if (panelTitleBar != null) {
                id = R.id.txtTitle;
                ZMCommonTextView txtTitle = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                if (txtTitle != null) {
                    id = R.id.viewRight;
                    // viewRight is taken as a plain View without a cast, so any view type with
                    // that id is accepted.
                    View viewRight = ViewBindings.findChildViewById(view, id);
                    if (viewRight != null) {
                        return new ZmFragmentInMeetingSettingsBinding((LinearLayout) view, btnBack, panelTitleBar, txtTitle,
                                viewRight);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
