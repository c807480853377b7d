/*
 * Binds the zm_fragment_in_meeting_settings_security_whiteboard layout, rooted in a LinearLayout,
 * to typed references for twenty child views: a back button, a ZMCheckedTextView, five ImageViews,
 * six LinearLayouts, a title bar, two ZMSettingsCategory panels, three ZMCommonTextViews and one
 * plain View. The inflate overloads inflate the layout and call bind, which checks the children
 * one by one in a fixed order. Only when all are present does it pass them with the root to the
 * private constructor, so every public field is non-null for the life of the instance.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class ZmFragmentInMeetingSettingsSecurityWhiteboardBinding implements ViewBinding {
    /**
     * The layout's root, kept private and exposed through getRoot with its LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final ZMCheckedTextView chkWhiteboards;

    /**
     * The five ImageView fields all share one type, so nothing but the ids used in bind ties each
     * field to its view in the layout.
     */
    @NonNull
    public final ImageView ivAllCanGrab;

    @NonNull
    public final ImageView ivAllCanStart;

    /**
     * Filled in bind from the id iv_host_can_grab, not from an id named after this field; a change
     * to that id in the layout has to be matched in bind, not by renaming the field.
     */
    @NonNull
    public final ImageView ivHostCanGrab;

    @NonNull
    public final ImageView ivHostCanStart;

    @NonNull
    public final ImageView ivInternalCanStart;

    /**
     * The six LinearLayout fields, optionWhiteboards included, are likewise told apart only by id;
     * a wrong id in bind would still compile and cast.
     */
    @NonNull
    public final LinearLayout llAllCanStart;

    @NonNull
    public final LinearLayout llAllGrabShare;

    @NonNull
    public final LinearLayout llHostCanStart;

    @NonNull
    public final LinearLayout llHostGrabShare;

    @NonNull
    public final LinearLayout llInternalCanStart;

    @NonNull
    public final LinearLayout optionWhiteboards;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    /**
     * panelWhoCanGrab and panelWhoCanStart are both ZMSettingsCategory, so the constructor
     * argument order is what keeps them apart.
     */
    @NonNull
    public final ZMSettingsCategory panelWhoCanGrab;

    @NonNull
    public final ZMSettingsCategory panelWhoCanStart;

    @NonNull
    public final ZMCommonTextView txtAllowParticipants;

    @NonNull
    public final ZMCommonTextView txtTitle;

    @NonNull
    public final ZMCommonTextView txtWhiteboards;

    /**
     * Declared as plain View and looked up without a cast, so the layout may give this id to any
     * kind of view.
     */
    @NonNull
    public final View viewRight;

    @NonNull
    public static ZmFragmentInMeetingSettingsSecurityWhiteboardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent and without attaching; the caller places getRoot() into a
        // hierarchy.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ZmFragmentInMeetingSettingsSecurityWhiteboardBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only shapes the root's layout params here, and attaching is always false in
        // this call; the addView below attaches when asked. attachToParent true with a null
        // viewGroup ends in a NullPointerException from that addView.
        View root = layoutInflater.inflate(R.layout.zm_fragment_in_meeting_settings_security_whiteboard, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root that bind received, now typed as LinearLayout.
        return this.rootView;
    }

    /**
     * Private and called only from bind, with twenty-one arguments whose order must match the
     * fields. Since five share ImageView, six share LinearLayout and three share ZMCommonTextView,
     * a swapped pair would compile yet bind the wrong views.
     */
    private ZmFragmentInMeetingSettingsSecurityWhiteboardBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
            @NonNull ZMCheckedTextView chkWhiteboards, @NonNull ImageView ivAllCanGrab, @NonNull ImageView ivAllCanStart,
            @NonNull ImageView ivHostCanGrab, @NonNull ImageView ivHostCanStart, @NonNull ImageView ivInternalCanStart,
            @NonNull LinearLayout llAllCanStart, @NonNull LinearLayout llAllGrabShare, @NonNull LinearLayout llHostCanStart,
            @NonNull LinearLayout llHostGrabShare, @NonNull LinearLayout llInternalCanStart, @NonNull LinearLayout optionWhiteboards,
            @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull ZMSettingsCategory panelWhoCanGrab,
            @NonNull ZMSettingsCategory panelWhoCanStart, @NonNull ZMCommonTextView txtAllowParticipants,
            @NonNull ZMCommonTextView txtTitle, @NonNull ZMCommonTextView txtWhiteboards, @NonNull View viewRight) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.chkWhiteboards = chkWhiteboards;
        this.ivAllCanGrab = ivAllCanGrab;
        this.ivAllCanStart = ivAllCanStart;
        this.ivHostCanGrab = ivHostCanGrab;
        this.ivHostCanStart = ivHostCanStart;
        this.ivInternalCanStart = ivInternalCanStart;
        this.llAllCanStart = llAllCanStart;
        this.llAllGrabShare = llAllGrabShare;
        this.llHostCanStart = llHostCanStart;
        this.llHostGrabShare = llHostGrabShare;
        this.llInternalCanStart = llInternalCanStart;
        this.optionWhiteboards = optionWhiteboards;
        this.panelTitleBar = panelTitleBar;
        this.panelWhoCanGrab = panelWhoCanGrab;
        this.panelWhoCanStart = panelWhoCanStart;
        this.txtAllowParticipants = txtAllowParticipants;
        this.txtTitle = txtTitle;
        this.txtWhiteboards = txtWhiteboards;
        this.viewRight = viewRight;
    }

    @NonNull
    public static ZmFragmentInMeetingSettingsSecurityWhiteboardBinding bind(@NonNull View view) {
        // id is reassigned before each lookup and left unchanged after a null result, so it always
        // names the first missing view. For example, if llHostCanStart is absent, the nine lookups
        // before it succeed, the nested checks stop there, the ten after it never run, and the
        // exception names llHostCanStart.
        int id = R.id.btnBack;
        Button btnBack = (Button) ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = R.id.chkWhiteboards;
            ZMCheckedTextView chkWhiteboards = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
            if (chkWhiteboards != null) {
                id = R.id.ivAllCanGrab;
                // Each cast assumes the layout declares that view with a compatible class; a
                // mismatch throws ClassCastException at the cast instead of the missing-view
                // exception.
                ImageView ivAllCanGrab = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivAllCanGrab != null) {
                    id = R.id.ivAllCanStart;
                    ImageView ivAllCanStart = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (ivAllCanStart != null) {
                        // If this view is missing, the message names iv_host_can_grab, so a search
                        // for the field name ivHostCanGrab will not lead to it.
                        id = R.id.iv_host_can_grab;
                        ImageView ivHostCanGrab = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (ivHostCanGrab != null) {
                            id = R.id.ivHostCanStart;
                            ImageView ivHostCanStart = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (ivHostCanStart != null) {
                                id = R.id.ivInternalCanStart;
                                ImageView ivInternalCanStart = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (ivInternalCanStart != null) {
                                    id = R.id.llAllCanStart;
                                    LinearLayout llAllCanStart = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (llAllCanStart != null) {
                                        id = R.id.llAllGrabShare;
                                        LinearLayout llAllGrabShare = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (llAllGrabShare != null) {
                                            id = R.id.llHostCanStart;
                                            LinearLayout llHostCanStart = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (llHostCanStart != null) {
                                                id = R.id.llHostGrabShare;
                                                LinearLayout llHostGrabShare = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (llHostGrabShare != null) {
                                                    id = R.id.llInternalCanStart;
                                                    LinearLayout llInternalCanStart = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (llInternalCanStart != null) {
                                                        id = R.id.optionWhiteboards;
                                                        LinearLayout optionWhiteboards = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if (optionWhiteboards != null) {
                                                            id = R.id.panelTitleBar;
                                                            // The order of these checks decides only which id is
                                                            // reported when several are missing; with both
                                                            // panelTitleBar and txtTitle absent, the message
                                                            // names panelTitleBar.
                                                            ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                                                            if (panelTitleBar != null) {
                                                                id = R.id.panelWhoCanGrab;
                                                                ZMSettingsCategory panelWhoCanGrab = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                                if (panelWhoCanGrab != null) {
                                                                    id = R.id.panelWhoCanStart;
                                                                    ZMSettingsCategory panelWhoCanStart = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                                    if (panelWhoCanStart != null) {
                                                                        id = R.id.txtAllowParticipants;
                                                                        ZMCommonTextView txtAllowParticipants = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                        if (txtAllowParticipants != null) {
                                                                            id = R.id.txtTitle;
                                                                            ZMCommonTextView txtTitle = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                            if (txtTitle != null) {
                                                                                id = R.id.txtWhiteboards;
                                                                                ZMCommonTextView txtWhiteboards = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                                if (txtWhiteboards != null) {
                                                                                    id = R.id.viewRight;
                                                                                    View viewRight = ViewBindings.findChildViewById(view, id);
                                                                                    if (viewRight != null) {
                                                                                        // The root is cast to LinearLayout only here, after
                                                                                        // all twenty children are found; a root of another
                                                                                        // class fails with ClassCastException, not the
                                                                                        // missing-view message.
                                                                                        return new ZmFragmentInMeetingSettingsSecurityWhiteboardBinding((LinearLayout) view,
                                                                                                btnBack, chkWhiteboards, ivAllCanGrab, ivAllCanStart, ivHostCanGrab, ivHostCanStart, ivInternalCanStart,
                                                                                                llAllCanStart, llAllGrabShare, llHostCanStart, llHostGrabShare, llInternalCanStart, optionWhiteboards,
                                                                                                panelTitleBar, panelWhoCanGrab, panelWhoCanStart, txtAllowParticipants,
                                                                                                txtTitle, txtWhiteboards, viewRight);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check; getResourceName turns the int id into its full
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
