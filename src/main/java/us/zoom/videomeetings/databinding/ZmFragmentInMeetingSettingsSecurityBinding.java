/*
 * Binds the zm_fragment_in_meeting_settings_security layout, rooted in a LinearLayout, to typed
 * references for six children: a back button, two ZMSettingsCategory panels, a title bar, a title
 * text and a plain View. Creation always goes through bind, reached directly or from the inflate
 * overloads, so an instance exists only when every child was found.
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
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class ZmFragmentInMeetingSettingsSecurityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnBack;

    /**
     * panelRemove and panelSuspend share the ZMSettingsCategory type, so only their ids in bind
     * tell them apart.
     */
    @NonNull
    public final ZMSettingsCategory panelRemove;

    @NonNull
    public final ZMSettingsCategory panelSuspend;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final ZMCommonTextView txtTitle;

    @NonNull
    public final View viewRight;

    @NonNull
    public static ZmFragmentInMeetingSettingsSecurityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ZmFragmentInMeetingSettingsSecurityBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attach set to false gives the root layout params suited to that
        // parent without adding it; the addView below does the attaching on request.
        View root = layoutInflater.inflate(R.layout.zm_fragment_in_meeting_settings_security, viewGroup, false);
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

    /**
     * Private, so bind is the only way to create an instance; arguments must keep this order,
     * because both panels share a type and a swap would still compile.
     */
    private ZmFragmentInMeetingSettingsSecurityBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
            @NonNull ZMSettingsCategory panelRemove, @NonNull ZMSettingsCategory panelSuspend,
            @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull ZMCommonTextView txtTitle,
            @NonNull View viewRight) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.panelRemove = panelRemove;
        this.panelSuspend = panelSuspend;
        this.panelTitleBar = panelTitleBar;
        this.txtTitle = txtTitle;
        this.viewRight = viewRight;
    }

    @NonNull
    public static ZmFragmentInMeetingSettingsSecurityBinding bind(@NonNull View view) {
        // Each step sets id before its lookup, so when a lookup returns null the exception reports
        // that id. With panelSuspend missing, for example, the lookups of panelTitleBar, txtTitle
        // and viewRight never run and the message names panelSuspend.
        int id = R.id.btnBack;
        Button btnBack = (Button) ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = R.id.panelRemove;
            ZMSettingsCategory panelRemove = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
            if (panelRemove != null) {
                id = R.id.panelSuspend;
                ZMSettingsCategory panelSuspend = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                if (panelSuspend != null) {
                    id = R.id.panelTitleBar;
                    ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                    if (panelTitleBar != null) {
                        id = R.id.txtTitle;
                        ZMCommonTextView txtTitle = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                        if (txtTitle != null) {
                            id = R.id.viewRight;
                            View viewRight = ViewBindings.findChildViewById(view, id);
                            if (viewRight != null) {
                                return new ZmFragmentInMeetingSettingsSecurityBinding((LinearLayout) view, btnBack, panelRemove,
                                        panelSuspend, panelTitleBar, txtTitle, viewRight);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer id into its full resource name of the form
        // package:type/entry, which makes the message readable.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
