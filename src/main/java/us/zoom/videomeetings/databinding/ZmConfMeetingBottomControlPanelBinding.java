/*
 * Binds the zm_conf_meeting_bottom_control_panel layout, a ZMToolbarLayout root holding sixteen
 * child views, to typed final fields. Thirteen are ToolbarButton and three (btnChats, btnMore,
 * btnPList) are PListButton; each field's type comes from its cast in bind. Both inflate methods
 * end in bind, which looks up the sixteen children one after another in declaration order and
 * builds the binding only when all are found. Because the lookups stop at the first null, dropping
 * or renaming any of these ids in the layout makes every bind fail with a NullPointerException
 * naming that id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ToolbarButton;

import us.zoom.plist.view.PListButton;
import us.zoom.uicommon.widget.view.ZMToolbarLayout;
import us.zoom.videomeetings.R;

public final class ZmConfMeetingBottomControlPanelBinding implements ViewBinding {
    /**
     * The root is kept apart from the sixteen child fields and returned by getRoot(). It is the
     * same view that was passed to bind.
     */
    private final ZMToolbarLayout rootView;

    public final ToolbarButton btnAVSettings;

    public final ToolbarButton btnAudio;

    public final PListButton btnChats;

    public final ToolbarButton btnEnterGr;

    public final ToolbarButton btnEnterWebinar;

    public final ToolbarButton btnLowerHand;

    public final PListButton btnMore;

    public final PListButton btnPList;

    public final ToolbarButton btnRaiseHand;

    public final ToolbarButton btnReactions;

    public final ToolbarButton btnShare;

    public final ToolbarButton btnStopShare;

    public final ToolbarButton btnSwitchCompanionMode;

    public final ToolbarButton btnVideo;

    public final ToolbarButton btnZRC;

    public final ToolbarButton tlbtnQA;

    public static ZmConfMeetingBottomControlPanelBinding inflate(LayoutInflater inflater) {
        // Leaves the root detached and without parent layout params, for callers that add it to a
        // container themselves.
        return inflate(inflater, null, false);
    }

    public static ZmConfMeetingBottomControlPanelBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the ZMToolbarLayout root rather than the
        // parent. bind depends on this because it casts its argument to ZMToolbarLayout. A null
        // parent with attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.zm_conf_meeting_bottom_control_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ZMToolbarLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so a binding can only come from bind after every lookup succeeds. The parameter
     * order matches the lookup order in bind.
     */
    private ZmConfMeetingBottomControlPanelBinding(ZMToolbarLayout rootView,
            ToolbarButton btnAVSettings, ToolbarButton btnAudio, PListButton btnChats,
            ToolbarButton btnEnterGr, ToolbarButton btnEnterWebinar,
            ToolbarButton btnLowerHand, PListButton btnMore, PListButton btnPList,
            ToolbarButton btnRaiseHand, ToolbarButton btnReactions, ToolbarButton btnShare,
            ToolbarButton btnStopShare, ToolbarButton btnSwitchCompanionMode,
            ToolbarButton btnVideo, ToolbarButton btnZRC, ToolbarButton tlbtnQA) {
        this.rootView = rootView;
        this.btnAVSettings = btnAVSettings;
        this.btnAudio = btnAudio;
        this.btnChats = btnChats;
        this.btnEnterGr = btnEnterGr;
        this.btnEnterWebinar = btnEnterWebinar;
        this.btnLowerHand = btnLowerHand;
        this.btnMore = btnMore;
        this.btnPList = btnPList;
        this.btnRaiseHand = btnRaiseHand;
        this.btnReactions = btnReactions;
        this.btnShare = btnShare;
        this.btnStopShare = btnStopShare;
        this.btnSwitchCompanionMode = btnSwitchCompanionMode;
        this.btnVideo = btnVideo;
        this.btnZRC = btnZRC;
        this.tlbtnQA = tlbtnQA;
    }

    public static ZmConfMeetingBottomControlPanelBinding bind(View rootView) {
        // id is reassigned before every lookup and read only after the nesting ends, so it holds
        // the id of the first lookup that returned null. For example, if the first eleven views
        // are found but btnStopShare is not, the remaining lookups never run and the message names
        // btnStopShare.
        int id = R.id.btnAVSettings;
        // findChildViewById searches the descendants of rootView, excluding rootView itself, and
        // returns null for a root that is not a ViewGroup. The cast throws ClassCastException if a
        // view with this id exists but is not a ToolbarButton.
        ToolbarButton btnAVSettings = (ToolbarButton) ViewBindings.findChildViewById(rootView, id);
        if (btnAVSettings != null) {
            id = R.id.btnAudio;
            ToolbarButton btnAudio = (ToolbarButton) ViewBindings.findChildViewById(rootView, id);
            if (btnAudio != null) {
                id = R.id.btnChats;
                // btnChats, btnMore and btnPList are cast to PListButton, not ToolbarButton.
                // Changing their view type in the layout breaks bind with ClassCastException.
                PListButton btnChats = (PListButton) ViewBindings.findChildViewById(rootView, id);
                if (btnChats != null) {
                    id = R.id.btnEnterGr;
                    ToolbarButton btnEnterGr = (ToolbarButton) ViewBindings.findChildViewById(rootView, id);
                    if (btnEnterGr != null) {
                        id = R.id.btnEnterWebinar;
                        ToolbarButton btnEnterWebinar = (ToolbarButton) ViewBindings.findChildViewById(rootView, id);
                        if (btnEnterWebinar != null) {
                            id = R.id.btnLowerHand;
                            ToolbarButton btnLowerHand = (ToolbarButton) ViewBindings.findChildViewById(rootView, id);
                            if (btnLowerHand != null) {
                                id = R.id.btnMore;
                                PListButton btnMore = (PListButton) ViewBindings.findChildViewById(rootView, id);
                                if (btnMore != null) {
                                    id = R.id.btnPList;
                                    PListButton btnPList = (PListButton) ViewBindings.findChildViewById(rootView, id);
                                    if (btnPList != null) {
                                        id = R.id.btnRaiseHand;
                                        ToolbarButton btnRaiseHand = (ToolbarButton) ViewBindings.findChildViewById(rootView, id);
                                        if (btnRaiseHand != null) {
                                            id = R.id.btnReactions;
                                            ToolbarButton btnReactions = (ToolbarButton) ViewBindings.findChildViewById(rootView,
                                                    id);
                                            if (btnReactions != null) {
                                                id = R.id.btnShare;
                                                ToolbarButton btnShare = (ToolbarButton) ViewBindings.findChildViewById(rootView,
                                                        id);
                                                if (btnShare != null) {
                                                    id = R.id.btnStopShare;
                                                    ToolbarButton btnStopShare = (ToolbarButton) ViewBindings.findChildViewById(
                                                            rootView, id);
                                                    if (btnStopShare != null) {
                                                        id = R.id.btnSwitchCompanionMode;
                                                        ToolbarButton btnSwitchCompanionMode =
                                                                (ToolbarButton) ViewBindings.findChildViewById(rootView, id);
                                                        if (btnSwitchCompanionMode != null) {
                                                            id = R.id.btnVideo;
                                                            ToolbarButton btnVideo = (ToolbarButton) ViewBindings.findChildViewById(
                                                                    rootView, id);
                                                            if (btnVideo != null) {
                                                                id = R.id.btnZRC;
                                                                ToolbarButton btnZRC = (ToolbarButton) ViewBindings.findChildViewById(
                                                                        rootView, id);
                                                                if (btnZRC != null) {
                                                                    id = R.id.tlbtnQA;
                                                                    ToolbarButton tlbtnQA = (ToolbarButton) ViewBindings.findChildViewById(
                                                                            rootView, id);
                                                                    if (tlbtnQA != null) {
                                                                        // Reached only when all sixteen lookups returned
                                                                        // non-null. The root cast to ZMToolbarLayout is the
                                                                        // last check and throws ClassCastException for any
                                                                        // other root type.
                                                                        return new ZmConfMeetingBottomControlPanelBinding(
                                                                                (ZMToolbarLayout) rootView, btnAVSettings,
                                                                                btnAudio, btnChats, btnEnterGr,
                                                                                btnEnterWebinar, btnLowerHand, btnMore,
                                                                                btnPList, btnRaiseHand, btnReactions,
                                                                                btnShare, btnStopShare,
                                                                                btnSwitchCompanionMode, btnVideo,
                                                                                btnZRC, tlbtnQA);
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
        // getResourceName reports the id in package:type/name form, so the NullPointerException
        // message identifies the missing view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
