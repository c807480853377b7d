/*
 * Gives typed access to the bottom toolbar of a tablet meeting layout. inflate turns the layout
 * resource into a view tree, bind finds each required child by id, and the private constructor
 * stores those children in final fields. Callers either call inflate, which always ends in bind,
 * or call bind on a tree they inflated themselves. bind checks the children one at a time in a
 * fixed order and either returns a binding whose fields are all non-null or throws at the first id
 * it cannot find, so a partly filled binding is never returned. The root of the tree must be a
 * ZMToolbarLayout.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ToolbarButton;

import us.zoom.plist.view.PListButton;
import us.zoom.uicommon.widget.view.ZMToolbarLayout;
import us.zoom.videomeetings.R;

/**
 * Holds 17 child views: 14 ToolbarButton fields and three PListButton fields (btnChats, btnMore,
 * btnPList). Every field is final and set once, so a binding stays tied to the one view tree it
 * was bound to.
 */
public final class ZmConfMeetingBottomControlPanelTabletBinding implements ViewBinding {

    @NonNull
    public final ToolbarButton btnAVSettings;

    @NonNull
    public final ToolbarButton btnAudio;

    @NonNull
    public final ToolbarButton btnCaptions;

    /**
     * One of the three PListButton fields; the cast in bind only succeeds if the layout declares a
     * PListButton, or a subclass of it, for this id.
     */
    @NonNull
    public final PListButton btnChats;

    @NonNull
    public final ToolbarButton btnEnterGr;

    @NonNull
    public final ToolbarButton btnEnterWebinar;

    @NonNull
    public final ToolbarButton btnLowerHand;

    @NonNull
    public final PListButton btnMore;

    @NonNull
    public final PListButton btnPList;

    @NonNull
    public final ToolbarButton btnRaiseHand;

    @NonNull
    public final ToolbarButton btnReactions;

    @NonNull
    public final ToolbarButton btnShare;

    @NonNull
    public final ToolbarButton btnStopShare;

    @NonNull
    public final ToolbarButton btnSwitchCompanionMode;

    @NonNull
    public final ToolbarButton btnVideo;

    @NonNull
    public final ToolbarButton btnZRC;

    @NonNull
    public final ToolbarButton tlbtnQA;

    /**
     * This is the view that bind received, cast to ZMToolbarLayout; it is reached only through
     * getRoot, which is how the ViewBinding contract hands callers the whole tree.
     */
    @NonNull
    private final ZMToolbarLayout rootView;

    /**
     * Same as inflate(layoutInflater, null, false). Because no parent is given, LayoutInflater
     * cannot turn the root's layout attributes into layout params, so those params are missing
     * until the view is added to a container.
     */
    @NonNull
    public static ZmConfMeetingBottomControlPanelTabletBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Returns the same object that bind was given, so adding it to a hierarchy adds the tree whose
     * children the fields point to.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ZMToolbarLayout getRoot() {
        return this.rootView;
    }

    private ZmConfMeetingBottomControlPanelTabletBinding(@NonNull ZMToolbarLayout zMToolbarLayout, @NonNull ToolbarButton toolbarButton, @NonNull ToolbarButton toolbarButton2, @NonNull ToolbarButton toolbarButton3, @NonNull PListButton pListButton, @NonNull ToolbarButton toolbarButton4, @NonNull ToolbarButton toolbarButton5, @NonNull ToolbarButton toolbarButton6, @NonNull PListButton pListButton2, @NonNull PListButton pListButton3, @NonNull ToolbarButton toolbarButton7, @NonNull ToolbarButton toolbarButton8, @NonNull ToolbarButton toolbarButton9, @NonNull ToolbarButton toolbarButton10, @NonNull ToolbarButton toolbarButton11, @NonNull ToolbarButton toolbarButton12, @NonNull ToolbarButton toolbarButton13, @NonNull ToolbarButton toolbarButton14) {
        this.rootView = zMToolbarLayout;
        this.btnAVSettings = toolbarButton;
        this.btnAudio = toolbarButton2;
        this.btnCaptions = toolbarButton3;
        this.btnChats = pListButton;
        this.btnEnterGr = toolbarButton4;
        this.btnEnterWebinar = toolbarButton5;
        this.btnLowerHand = toolbarButton6;
        this.btnMore = pListButton2;
        this.btnPList = pListButton3;
        this.btnRaiseHand = toolbarButton7;
        this.btnReactions = toolbarButton8;
        this.btnShare = toolbarButton9;
        this.btnStopShare = toolbarButton10;
        this.btnSwitchCompanionMode = toolbarButton11;
        this.btnVideo = toolbarButton12;
        this.btnZRC = toolbarButton13;
        this.tlbtnQA = toolbarButton14;
    }

    /**
     * The parent is passed to LayoutInflater so the root's layout params are built for that
     * container, but attachToRoot is always false. Attaching is done here with addView instead, so
     * bind still gets the inflated root rather than the parent, which inflate returns when it
     * attaches. When z is true, viewGroup must be non-null; when z is false it may be null.
     */
    @NonNull
    public static ZmConfMeetingBottomControlPanelTabletBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.zm_conf_meeting_bottom_control_panel_tablet, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * Looks up each child in field order, with one nested null check per id. i always holds the id
     * of the lookup just made, so at the first null the method drops to the throw with i naming
     * that id. Example: if btnAVSettings and btnAudio are found but btnCaptions is missing, i is
     * R.id.btnCaptions when the throw runs.
     */
    @NonNull
    public static ZmConfMeetingBottomControlPanelTabletBinding bind(@NonNull View view) {
        int i = R.id.btnAVSettings;
        // findChildViewById searches the descendants of view. Each result is cast to the class the
        // field expects, so a layout that uses a different view class for an id fails with
        // ClassCastException, not with the missing-view exception.
        ToolbarButton toolbarButton = (ToolbarButton) ViewBindings.findChildViewById(view, i);
        if (toolbarButton != null) {
            i = R.id.btnAudio;
            ToolbarButton toolbarButton2 = (ToolbarButton) ViewBindings.findChildViewById(view, i);
            if (toolbarButton2 != null) {
                i = R.id.btnCaptions;
                ToolbarButton toolbarButton3 = (ToolbarButton) ViewBindings.findChildViewById(view, i);
                if (toolbarButton3 != null) {
                    i = R.id.btnChats;
                    PListButton pListButton = (PListButton) ViewBindings.findChildViewById(view, i);
                    if (pListButton != null) {
                        i = R.id.btnEnterGr;
                        ToolbarButton toolbarButton4 = (ToolbarButton) ViewBindings.findChildViewById(view, i);
                        if (toolbarButton4 != null) {
                            i = R.id.btnEnterWebinar;
                            ToolbarButton toolbarButton5 = (ToolbarButton) ViewBindings.findChildViewById(view, i);
                            if (toolbarButton5 != null) {
                                i = R.id.btnLowerHand;
                                ToolbarButton toolbarButton6 = (ToolbarButton) ViewBindings.findChildViewById(view, i);
                                if (toolbarButton6 != null) {
                                    i = R.id.btnMore;
                                    PListButton pListButton2 = (PListButton) ViewBindings.findChildViewById(view, i);
                                    if (pListButton2 != null) {
                                        i = R.id.btnPList;
                                        PListButton pListButton3 = (PListButton) ViewBindings.findChildViewById(view, i);
                                        if (pListButton3 != null) {
                                            i = R.id.btnRaiseHand;
                                            ToolbarButton toolbarButton7 = (ToolbarButton) ViewBindings.findChildViewById(view, i);
                                            if (toolbarButton7 != null) {
                                                i = R.id.btnReactions;
                                                ToolbarButton toolbarButton8 = (ToolbarButton) ViewBindings.findChildViewById(view, i);
                                                if (toolbarButton8 != null) {
                                                    i = R.id.btnShare;
                                                    ToolbarButton toolbarButton9 = (ToolbarButton) ViewBindings.findChildViewById(view, i);
                                                    if (toolbarButton9 != null) {
                                                        i = R.id.btnStopShare;
                                                        ToolbarButton toolbarButton10 = (ToolbarButton) ViewBindings.findChildViewById(view, i);
                                                        if (toolbarButton10 != null) {
                                                            i = R.id.btnSwitchCompanionMode;
                                                            ToolbarButton toolbarButton11 = (ToolbarButton) ViewBindings.findChildViewById(view, i);
                                                            if (toolbarButton11 != null) {
                                                                i = R.id.btnVideo;
                                                                ToolbarButton toolbarButton12 = (ToolbarButton) ViewBindings.findChildViewById(view, i);
                                                                if (toolbarButton12 != null) {
                                                                    i = R.id.btnZRC;
                                                                    ToolbarButton toolbarButton13 = (ToolbarButton) ViewBindings.findChildViewById(view, i);
                                                                    if (toolbarButton13 != null) {
                                                                        i = R.id.tlbtnQA;
                                                                        ToolbarButton toolbarButton14 = (ToolbarButton) ViewBindings.findChildViewById(view, i);
                                                                        if (toolbarButton14 != null) {
                                                                            // The root is cast only here, after all 17 lookups
                                                                            // succeed, so a root of another class throws
                                                                            // ClassCastException even though every child was
                                                                            // found.
                                                                            return new ZmConfMeetingBottomControlPanelTabletBinding((ZMToolbarLayout) view, toolbarButton, toolbarButton2, toolbarButton3, pListButton, toolbarButton4, toolbarButton5, toolbarButton6, pListButton2, pListButton3, toolbarButton7, toolbarButton8, toolbarButton9, toolbarButton10, toolbarButton11, toolbarButton12, toolbarButton13, toolbarButton14);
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
        // Reached only when a lookup returned null. getResourceName turns the int id into its
        // package:type/entry name for the message, and throws Resources.NotFoundException itself
        // if the id is not a known resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
