/*
 * Gives typed access to every view of the general in-meeting settings layout that the callers read
 * or toggle. The inflate methods build the layout and pass its root to bind. Bind resolves twenty
 * children by id, one after another, and throws on the first that cannot be found, so a returned
 * binding always has every field set. The checked rows are held as pairs of a ZMSettingsCategory
 * and a ZMCheckedTextView, found separately, so code that shows or hides a row and code that reads
 * its state use different fields. Getting a binding needs no call order beyond inflate, or bind on
 * an existing view.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class ZmInMeetingSettingsGeneralBinding implements ViewBinding {
    /**
     * One of seven ZMCheckedTextView fields. Bind looks each one up first, before any other type.
     */
    @NonNull
    public final ZMCheckedTextView chkMeetingControls;
    @NonNull
    public final ZMCheckedTextView chkPlayMessageRaiseHandChime;
    @NonNull
    public final ZMCheckedTextView chkPortraitLighting;
    @NonNull
    public final ZMCheckedTextView chkShowJoinLeaveTip;
    @NonNull
    public final ZMCheckedTextView chkShowMyVideo;
    @NonNull
    public final ZMCheckedTextView chkShowNoVideo;
    @NonNull
    public final ZMCheckedTextView chkStopIncomingVideo;
    /**
     * Not found by id: bind stores the root LinearLayout here, so this is the same object getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout nonHostGeneralPanel;
    @NonNull
    public final ZMSettingsCategory optionMeetingControls;
    @NonNull
    public final ZMSettingsCategory optionNonEditMeetingTopic;
    @NonNull
    public final ZMSettingsCategory optionPlayMessageRaiseHandChime;
    @NonNull
    public final ZMSettingsCategory optionPortraitLighting;
    @NonNull
    public final ZMSettingsCategory optionShowJoinLeaveTip;
    @NonNull
    public final ZMSettingsCategory optionShowMyVideo;
    @NonNull
    public final ZMSettingsCategory optionShowNoVideo;
    @NonNull
    public final ZMSettingsCategory optionStopIncomingVideo;
    /**
     * Unlike nonHostGeneralPanel, this LinearLayout is a separate child found by its own id. It
     * must be a LinearLayout, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout panelShowJoinLeaveTip;
    /**
     * Private, and reached only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * One of four ZMCommonTextView fields. Bind looks these up last, so a layout lacking any
     * earlier view throws before they are searched.
     */
    @NonNull
    public final ZMCommonTextView txtGeneral;
    @NonNull
    public final ZMCommonTextView txtNonEditMeetingTopic;
    @NonNull
    public final ZMCommonTextView txtShowJoinLeaveTip;
    @NonNull
    public final ZMCommonTextView txtShowNoVideo;

    @NonNull
    public static ZmInMeetingSettingsGeneralBinding bind(@NonNull View view) {
        // The id always holds the id of the lookup in progress, so the throw below can name it.
        // Lookups run in a fixed order: the seven chk views, the eight option views, the panel,
        // then the four txt views. When several views are absent, only the first in this order is
        // reported. For example, if both chkShowMyVideo and txtGeneral are absent, the message
        // names chkShowMyVideo, because the chain stops at that check.
        int id = R.id.chkMeetingControls;
        ZMCheckedTextView chkMeetingControls = (ZMCheckedTextView) ViewBindings.findChildViewById(view, R.id.chkMeetingControls);
        if (chkMeetingControls != null) {
            id = R.id.chkPlayMessageRaiseHandChime;
            ZMCheckedTextView chkPlayMessageRaiseHandChime = (ZMCheckedTextView) ViewBindings.findChildViewById(view, R.id.chkPlayMessageRaiseHandChime);
            if (chkPlayMessageRaiseHandChime != null) {
                id = R.id.chkPortraitLighting;
                ZMCheckedTextView chkPortraitLighting = (ZMCheckedTextView) ViewBindings.findChildViewById(view, R.id.chkPortraitLighting);
                if (chkPortraitLighting != null) {
                    id = R.id.chkShowJoinLeaveTip;
                    ZMCheckedTextView chkShowJoinLeaveTip = (ZMCheckedTextView) ViewBindings.findChildViewById(view, R.id.chkShowJoinLeaveTip);
                    if (chkShowJoinLeaveTip != null) {
                        id = R.id.chkShowMyVideo;
                        ZMCheckedTextView chkShowMyVideo = (ZMCheckedTextView) ViewBindings.findChildViewById(view, R.id.chkShowMyVideo);
                        if (chkShowMyVideo != null) {
                            id = R.id.chkShowNoVideo;
                            ZMCheckedTextView chkShowNoVideo = (ZMCheckedTextView) ViewBindings.findChildViewById(view, R.id.chkShowNoVideo);
                            if (chkShowNoVideo != null) {
                                id = R.id.chkStopIncomingVideo;
                                ZMCheckedTextView chkStopIncomingVideo = (ZMCheckedTextView) ViewBindings.findChildViewById(view, R.id.chkStopIncomingVideo);
                                if (chkStopIncomingVideo != null) {
                                    // The root is cast here, only after the seven checked views
                                    // are found. A root that is not a LinearLayout therefore fails
                                    // with ClassCastException rather than the null-pointer
                                    // message, unless an earlier id was already absent.
                                    LinearLayout linearLayout = (LinearLayout) view;
                                    id = R.id.optionMeetingControls;
                                    // Each cast must match the view's real class in the layout. A
                                    // view with the right id but another type throws
                                    // ClassCastException instead of being reported as absent.
                                    ZMSettingsCategory optionMeetingControls = (ZMSettingsCategory) ViewBindings.findChildViewById(view, R.id.optionMeetingControls);
                                    if (optionMeetingControls != null) {
                                        id = R.id.optionNonEditMeetingTopic;
                                        ZMSettingsCategory optionNonEditMeetingTopic = (ZMSettingsCategory) ViewBindings.findChildViewById(view, R.id.optionNonEditMeetingTopic);
                                        if (optionNonEditMeetingTopic != null) {
                                            id = R.id.optionPlayMessageRaiseHandChime;
                                            ZMSettingsCategory optionPlayMessageRaiseHandChime = (ZMSettingsCategory) ViewBindings.findChildViewById(view, R.id.optionPlayMessageRaiseHandChime);
                                            if (optionPlayMessageRaiseHandChime != null) {
                                                id = R.id.optionPortraitLighting;
                                                ZMSettingsCategory optionPortraitLighting = (ZMSettingsCategory) ViewBindings.findChildViewById(view, R.id.optionPortraitLighting);
                                                if (optionPortraitLighting != null) {
                                                    id = R.id.optionShowJoinLeaveTip;
                                                    ZMSettingsCategory optionShowJoinLeaveTip = (ZMSettingsCategory) ViewBindings.findChildViewById(view, R.id.optionShowJoinLeaveTip);
                                                    if (optionShowJoinLeaveTip != null) {
                                                        id = R.id.optionShowMyVideo;
                                                        ZMSettingsCategory optionShowMyVideo = (ZMSettingsCategory) ViewBindings.findChildViewById(view, R.id.optionShowMyVideo);
                                                        if (optionShowMyVideo != null) {
                                                            id = R.id.optionShowNoVideo;
                                                            ZMSettingsCategory optionShowNoVideo = (ZMSettingsCategory) ViewBindings.findChildViewById(view, R.id.optionShowNoVideo);
                                                            if (optionShowNoVideo != null) {
                                                                id = R.id.optionStopIncomingVideo;
                                                                ZMSettingsCategory optionStopIncomingVideo = (ZMSettingsCategory) ViewBindings.findChildViewById(view, R.id.optionStopIncomingVideo);
                                                                if (optionStopIncomingVideo != null) {
                                                                    id = R.id.panelShowJoinLeaveTip;
                                                                    // This lookup goes through the same descendant
                                                                    // search as the others. It finds a nested
                                                                    // LinearLayout, not the root that was cast above.
                                                                    LinearLayout panelShowJoinLeaveTip = (LinearLayout) ViewBindings.findChildViewById(view, R.id.panelShowJoinLeaveTip);
                                                                    if (panelShowJoinLeaveTip != null) {
                                                                        id = R.id.txtGeneral;
                                                                        ZMCommonTextView txtGeneral = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtGeneral);
                                                                        if (txtGeneral != null) {
                                                                            id = R.id.txtNonEditMeetingTopic;
                                                                            ZMCommonTextView txtNonEditMeetingTopic = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtNonEditMeetingTopic);
                                                                            if (txtNonEditMeetingTopic != null) {
                                                                                id = R.id.txtShowJoinLeaveTip;
                                                                                ZMCommonTextView txtShowJoinLeaveTip = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtShowJoinLeaveTip);
                                                                                if (txtShowJoinLeaveTip != null) {
                                                                                    id = R.id.txtShowNoVideo;
                                                                                    ZMCommonTextView txtShowNoVideo = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtShowNoVideo);
                                                                                    if (txtShowNoVideo != null) {
                                                                                        // Reached only when all twenty lookups returned
                                                                                        // non-null. linearLayout is passed twice, as
                                                                                        // rootView and as nonHostGeneralPanel. The
                                                                                        // twenty-two arguments go in by position, and many
                                                                                        // share a type, so this order must match the
                                                                                        // constructor exactly.
                                                                                        return new ZmInMeetingSettingsGeneralBinding(linearLayout, chkMeetingControls, chkPlayMessageRaiseHandChime, chkPortraitLighting, chkShowJoinLeaveTip, chkShowMyVideo, chkShowNoVideo, chkStopIncomingVideo, linearLayout, optionMeetingControls, optionNonEditMeetingTopic, optionPlayMessageRaiseHandChime, optionPortraitLighting, optionShowJoinLeaveTip, optionShowMyVideo, optionShowNoVideo, optionStopIncomingVideo, panelShowJoinLeaveTip, txtGeneral, txtNonEditMeetingTopic, txtShowJoinLeaveTip, txtShowNoVideo);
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
        // Reached from any failed check in the chain. getResourceName converts the saved id into
        // its full resource name, so the message identifies the view by name rather than by
        // number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ZmInMeetingSettingsGeneralBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Convenience form: no parent and no attaching, so the inflated root has no parent layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmInMeetingSettingsGeneralBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. Giving viewGroup
        // still lets the root's layout params be generated from that parent. Bind then runs on the
        // new root whether or not it was attached.
        View inflate = layoutInflater.inflate(R.layout.zm_in_meeting_settings_general, viewGroup, false);
        if (attachToParent) {
            // Attaching is done by hand, so a null viewGroup with attachToParent set to true
            // throws here, before bind runs.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that nonHostGeneralPanel refers to.
        return this.rootView;
    }

    /**
     * Called only from bind, which guarantees every argument is non-null. It stores each argument
     * in the field of the same name and nothing else.
     */
    private ZmInMeetingSettingsGeneralBinding(@NonNull LinearLayout rootView, @NonNull ZMCheckedTextView chkMeetingControls, @NonNull ZMCheckedTextView chkPlayMessageRaiseHandChime, @NonNull ZMCheckedTextView chkPortraitLighting, @NonNull ZMCheckedTextView chkShowJoinLeaveTip, @NonNull ZMCheckedTextView chkShowMyVideo, @NonNull ZMCheckedTextView chkShowNoVideo, @NonNull ZMCheckedTextView chkStopIncomingVideo, @NonNull LinearLayout nonHostGeneralPanel, @NonNull ZMSettingsCategory optionMeetingControls, @NonNull ZMSettingsCategory optionNonEditMeetingTopic, @NonNull ZMSettingsCategory optionPlayMessageRaiseHandChime, @NonNull ZMSettingsCategory optionPortraitLighting, @NonNull ZMSettingsCategory optionShowJoinLeaveTip, @NonNull ZMSettingsCategory optionShowMyVideo, @NonNull ZMSettingsCategory optionShowNoVideo, @NonNull ZMSettingsCategory optionStopIncomingVideo, @NonNull LinearLayout panelShowJoinLeaveTip, @NonNull ZMCommonTextView txtGeneral, @NonNull ZMCommonTextView txtNonEditMeetingTopic, @NonNull ZMCommonTextView txtShowJoinLeaveTip, @NonNull ZMCommonTextView txtShowNoVideo) {
        this.rootView = rootView;
        this.chkMeetingControls = chkMeetingControls;
        this.chkPlayMessageRaiseHandChime = chkPlayMessageRaiseHandChime;
        this.chkPortraitLighting = chkPortraitLighting;
        this.chkShowJoinLeaveTip = chkShowJoinLeaveTip;
        this.chkShowMyVideo = chkShowMyVideo;
        this.chkShowNoVideo = chkShowNoVideo;
        this.chkStopIncomingVideo = chkStopIncomingVideo;
        this.nonHostGeneralPanel = nonHostGeneralPanel;
        this.optionMeetingControls = optionMeetingControls;
        this.optionNonEditMeetingTopic = optionNonEditMeetingTopic;
        this.optionPlayMessageRaiseHandChime = optionPlayMessageRaiseHandChime;
        this.optionPortraitLighting = optionPortraitLighting;
        this.optionShowJoinLeaveTip = optionShowJoinLeaveTip;
        this.optionShowMyVideo = optionShowMyVideo;
        this.optionShowNoVideo = optionShowNoVideo;
        this.optionStopIncomingVideo = optionStopIncomingVideo;
        this.panelShowJoinLeaveTip = panelShowJoinLeaveTip;
        this.txtGeneral = txtGeneral;
        this.txtNonEditMeetingTopic = txtNonEditMeetingTopic;
        this.txtShowJoinLeaveTip = txtShowJoinLeaveTip;
        this.txtShowNoVideo = txtShowNoVideo;
    }
}
