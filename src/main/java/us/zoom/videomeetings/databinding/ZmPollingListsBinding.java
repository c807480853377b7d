/*
 * Binds the zm_polling_lists layout, exposing its root ConstraintLayout and 21 required
 * descendants. These include a search bar, a title bar, a RecyclerView, buttons, text views, two
 * constraint Groups and a ZMKeyboardDetector. inflate builds the hierarchy and passes it to bind.
 * bind searches the descendants by id in a fixed order, stops at the first missing one and throws;
 * otherwise it hands every reference to the private constructor. The fields are final and never
 * looked up again, so a view replaced later in the hierarchy is not reflected here.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMKeyboardDetector;
import us.zoom.videomeetings.R;

public final class ZmPollingListsBinding implements ViewBinding {
    public final CheckBox actionChecker;
    public final ZMCommonTextView actionName;
    public final ImageView btnClearSearchView;
    public final Button btnClose;
    public final Button btnRight;
    public final View divider;
    public final EditText edtSearch;
    public final ImageView imgSearch;
    /**
     * Typed as ZMKeyboardDetector, so the layout must declare that class at this id. A plain View
     * there fails the cast in bind.
     */
    public final ZMKeyboardDetector keyboardDetector;
    public final ImageButton launchMore;
    public final Button launchPoll;
    public final ConstraintLayout listContainer;
    public final ZMCommonTextView noPollTxt;
    public final ConstraintLayout panelSearchBar;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final RecyclerView pollRecyclerView;
    public final ZMCommonTextView relaunchTipTxt;
    /**
     * A Group applies its visibility and elevation to every view it references, so toggling
     * showPollingGroup or showWebinarAction changes several views at once. Which views those are
     * is set in the layout, not here.
     */
    public final Group showPollingGroup;
    public final Group showWebinarAction;
    public final ZMCommonTextView topHint;
    public final ZMCommonTextView txtTitle;
    /**
     * Private and returned by getRoot. It is the inflated view itself, not a looked-up child, and
     * the 21 public fields are all its descendants.
     */
    private final ConstraintLayout rootView;

    /**
     * Returns a detached binding with no parent-derived layout params. The caller must add
     * getRoot() to a container itself.
     */
    public static ZmPollingListsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToParent false lets parent supply layout params, and the view is added
     * afterwards only when asked. Passing true with a null parent throws a NullPointerException
     * from addView.
     */
    public static ZmPollingListsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.zm_polling_lists, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Arguments are positional, and several share a declared type: five ZMCommonTextViews, three
     * Buttons, three ConstraintLayouts counting rootView, two ImageViews and two Groups.
     * Reordering parameters here, or in the call from bind, still compiles but silently assigns
     * views to the wrong fields.
     */
    private ZmPollingListsBinding(ConstraintLayout rootView, CheckBox actionChecker, ZMCommonTextView actionName, ImageView btnClearSearchView, Button btnClose, Button btnRight, View divider, EditText edtSearch, ImageView imgSearch, ZMKeyboardDetector keyboardDetector, ImageButton launchMore, Button launchPoll, ConstraintLayout listContainer, ZMCommonTextView noPollTxt, ConstraintLayout panelSearchBar, ZMIOSStyleTitlebarLayout panelTitleBar, RecyclerView pollRecyclerView, ZMCommonTextView relaunchTipTxt, Group showPollingGroup, Group showWebinarAction, ZMCommonTextView topHint, ZMCommonTextView txtTitle) {
        this.rootView = rootView;
        this.actionChecker = actionChecker;
        this.actionName = actionName;
        this.btnClearSearchView = btnClearSearchView;
        this.btnClose = btnClose;
        this.btnRight = btnRight;
        this.divider = divider;
        this.edtSearch = edtSearch;
        this.imgSearch = imgSearch;
        this.keyboardDetector = keyboardDetector;
        this.launchMore = launchMore;
        this.launchPoll = launchPoll;
        this.listContainer = listContainer;
        this.noPollTxt = noPollTxt;
        this.panelSearchBar = panelSearchBar;
        this.panelTitleBar = panelTitleBar;
        this.pollRecyclerView = pollRecyclerView;
        this.relaunchTipTxt = relaunchTipTxt;
        this.showPollingGroup = showPollingGroup;
        this.showWebinarAction = showWebinarAction;
        this.topHint = topHint;
        this.txtTitle = txtTitle;
    }

    /**
     * Lookups run alphabetically by id name, and each one happens only if every earlier one
     * returned non-null. For example, if both edtSearch and txtTitle are missing, the walk stops
     * at edtSearch and the message names only that view. txtTitle's absence shows up only after
     * edtSearch is restored.
     */
    public static ZmPollingListsBinding bind(View view) {
        int id = R.id.actionChecker;
        // findChildViewById searches the descendants of view, so an id that appears only on the
        // root itself is not matched.
        CheckBox actionChecker = (CheckBox) ViewBindings.findChildViewById(view, R.id.actionChecker);
        if (actionChecker != null) {
            id = R.id.actionName;
            ZMCommonTextView actionName = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.actionName);
            if (actionName != null) {
                id = R.id.btnClearSearchView;
                ImageView btnClearSearchView = (ImageView) ViewBindings.findChildViewById(view, R.id.btnClearSearchView);
                if (btnClearSearchView != null) {
                    id = R.id.btnClose;
                    Button btnClose = (Button) ViewBindings.findChildViewById(view, R.id.btnClose);
                    if (btnClose != null) {
                        id = R.id.btnRight;
                        Button btnRight = (Button) ViewBindings.findChildViewById(view, R.id.btnRight);
                        if (btnRight != null) {
                            id = R.id.divider;
                            View divider = ViewBindings.findChildViewById(view, R.id.divider);
                            if (divider != null) {
                                id = R.id.edtSearch;
                                EditText edtSearch = (EditText) ViewBindings.findChildViewById(view, R.id.edtSearch);
                                if (edtSearch != null) {
                                    id = R.id.imgSearch;
                                    ImageView imgSearch = (ImageView) ViewBindings.findChildViewById(view, R.id.imgSearch);
                                    if (imgSearch != null) {
                                        id = R.id.keyboardDetector;
                                        ZMKeyboardDetector keyboardDetector = (ZMKeyboardDetector) ViewBindings.findChildViewById(view, R.id.keyboardDetector);
                                        if (keyboardDetector != null) {
                                            id = R.id.launchMore;
                                            ImageButton launchMore = (ImageButton) ViewBindings.findChildViewById(view, R.id.launchMore);
                                            if (launchMore != null) {
                                                id = R.id.launchPoll;
                                                Button launchPoll = (Button) ViewBindings.findChildViewById(view, R.id.launchPoll);
                                                if (launchPoll != null) {
                                                    id = R.id.listContainer;
                                                    // listContainer and panelSearchBar are nested
                                                    // ConstraintLayouts found by id. If the layout puts
                                                    // a different view class at that id, the cast throws
                                                    // a ClassCastException rather than the
                                                    // NullPointerException below.
                                                    ConstraintLayout listContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.listContainer);
                                                    if (listContainer != null) {
                                                        id = R.id.noPollTxt;
                                                        ZMCommonTextView noPollTxt = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.noPollTxt);
                                                        if (noPollTxt != null) {
                                                            id = R.id.panelSearchBar;
                                                            ConstraintLayout panelSearchBar = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.panelSearchBar);
                                                            if (panelSearchBar != null) {
                                                                id = R.id.panelTitleBar;
                                                                ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, R.id.panelTitleBar);
                                                                if (panelTitleBar != null) {
                                                                    id = R.id.pollRecyclerView;
                                                                    // The RecyclerView is only located here; this class
                                                                    // sets no adapter or layout manager, so the caller
                                                                    // must configure both before any items are shown.
                                                                    RecyclerView pollRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.pollRecyclerView);
                                                                    if (pollRecyclerView != null) {
                                                                        id = R.id.relaunchTipTxt;
                                                                        ZMCommonTextView relaunchTipTxt = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.relaunchTipTxt);
                                                                        if (relaunchTipTxt != null) {
                                                                            id = R.id.showPollingGroup;
                                                                            Group showPollingGroup = (Group) ViewBindings.findChildViewById(view, R.id.showPollingGroup);
                                                                            if (showPollingGroup != null) {
                                                                                id = R.id.showWebinarAction;
                                                                                Group showWebinarAction = (Group) ViewBindings.findChildViewById(view, R.id.showWebinarAction);
                                                                                if (showWebinarAction != null) {
                                                                                    id = R.id.topHint;
                                                                                    ZMCommonTextView topHint = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.topHint);
                                                                                    if (topHint != null) {
                                                                                        id = R.id.txtTitle;
                                                                                        ZMCommonTextView txtTitle = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtTitle);
                                                                                        if (txtTitle != null) {
                                                                                            // Reached only when all 21 lookups succeeded, so
                                                                                            // every public field of the new object is non-null.
                                                                                            // The root cast fails if the layout's top-level
                                                                                            // element is not a ConstraintLayout.
                                                                                            return new ZmPollingListsBinding((ConstraintLayout) view, actionChecker, actionName, btnClearSearchView, btnClose, btnRight, divider, edtSearch, imgSearch, keyboardDetector, launchMore, launchPoll, listContainer, noPollTxt, panelSearchBar, panelTitleBar, pollRecyclerView, relaunchTipTxt, showPollingGroup, showWebinarAction, topHint, txtTitle);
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
        }
        // This is the single exit for every failed lookup. id still holds the id that was being
        // searched, and getResourceName expands it into the full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
