/*
 * Inflates the zm_polling_lists_tablet layout and resolves 21 of its child views by id into public
 * final fields, held next to the ConstraintLayout root. Both inflate overloads end in bind, and
 * only bind calls the private constructor, so a holder exists only after every lookup has
 * succeeded. bind also works on a view that was inflated from the same layout elsewhere, without
 * going through inflate. Nothing is cached or shared between instances: each call to inflate or
 * bind builds a fresh holder over the views it is given.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMKeyboardDetector;
import us.zoom.videomeetings.R;

/**
 * Holds direct references to views in one inflated tree, so callers reach each child through a
 * field instead of calling findViewById. Every field is final and is set once by the constructor,
 * so a holder always points at the same views it was bound to.
 */
public final class ZmPollingListsTabletBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout, rather than a child found by id; getRoot
     * hands it out so the caller can place or show the whole tree.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Uses the same id name as the checkbox in ZmPollingMoreActionItemBinding, but bind resolves
     * it only inside the view it is given, so the two holders never share this view.
     */
    @NonNull
    public final CheckBox actionChecker;

    @NonNull
    public final ZMCommonTextView actionName;

    /**
     * Declared as ImageView, so bind's cast accepts any view in the layout that is an ImageView or
     * a subclass of it.
     */
    @NonNull
    public final ImageView btnClearSearchView;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final Button btnRight;

    /**
     * Kept as a plain View, so bind does no cast for it and any view type carrying this id is
     * accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final EditText edtSearch;

    @NonNull
    public final ImageView imgSearch;

    /**
     * bind casts the view with this id to ZMKeyboardDetector, so the layout must declare that
     * class or a subclass of it at this id.
     */
    @NonNull
    public final ZMKeyboardDetector keyboardDetector;

    @NonNull
    public final ImageButton launchMore;

    @NonNull
    public final Button launchPoll;

    /**
     * A ConstraintLayout nested inside the root; it is a separate object from rootView, which
     * comes from bind's argument rather than from an id lookup.
     */
    @NonNull
    public final ConstraintLayout listContainer;

    @NonNull
    public final ZMCommonTextView noPollTxt;

    /**
     * A second nested ConstraintLayout; like listContainer it is found by id, so moving it
     * elsewhere in the tree does not affect binding as long as it stays inside the root.
     */
    @NonNull
    public final ConstraintLayout panelSearchBar;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final RecyclerView pollRecyclerView;

    @NonNull
    public final ZMCommonTextView relaunchTipTxt;

    /**
     * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
     * references, so one call on this field shows or hides several views together.
     */
    @NonNull
    public final Group showPollingGroup;

    /**
     * Also a Group, so its visibility likewise spreads to the views it references; the two groups
     * are separate objects and set independently.
     */
    @NonNull
    public final Group showWebinarAction;

    @NonNull
    public final ZMCommonTextView topHint;

    @NonNull
    public final ZMCommonTextView txtTitle;

    /**
     * Passes no parent, so the inflated root gets no layout params from a container and is not
     * attached; the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static ZmPollingListsTabletBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmPollingListsTabletBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, because LayoutInflater returns the parent instead of
        // the inflated view when attaching, and bind needs the layout's own root; viewGroup, when
        // non-null, still supplies the root's layout params.
        View inflate = layoutInflater.inflate(R.layout.zm_polling_lists_tablet, viewGroup, false);
        // attachToParent true requires a non-null viewGroup, since addView is called on it with no
        // null check.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Binding runs after attaching, so if a child is missing the exception is thrown while the
        // view is already added to viewGroup.
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object that bind received, so it is the view to add to a parent or hand
        // back from a fragment.
        return this.rootView;
    }

    /**
     * Private, and reached only from bind after all 21 lookups have returned non-null, so every
     * field is non-null for the life of the object; it only stores references and does not change
     * any view.
     */
    private ZmPollingListsTabletBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox actionChecker,
            @NonNull ZMCommonTextView actionName,
            @NonNull ImageView btnClearSearchView,
            @NonNull Button btnClose,
            @NonNull Button btnRight,
            @NonNull View divider,
            @NonNull EditText edtSearch,
            @NonNull ImageView imgSearch,
            @NonNull ZMKeyboardDetector keyboardDetector,
            @NonNull ImageButton launchMore,
            @NonNull Button launchPoll,
            @NonNull ConstraintLayout listContainer,
            @NonNull ZMCommonTextView noPollTxt,
            @NonNull ConstraintLayout panelSearchBar,
            @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
            @NonNull RecyclerView pollRecyclerView,
            @NonNull ZMCommonTextView relaunchTipTxt,
            @NonNull Group showPollingGroup,
            @NonNull Group showWebinarAction,
            @NonNull ZMCommonTextView topHint,
            @NonNull ZMCommonTextView txtTitle) {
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
     * Looks up the children in the same order as the fields, with one nested null check per view,
     * and builds the holder only when all 21 are found. The first missing id stops the search, so
     * later ids are not looked up.
     */
    @NonNull
    public static ZmPollingListsTabletBinding bind(@NonNull View view) {
        // id always holds the view being looked up, so a missing one can be reported
        int id = R.id.actionChecker;
        // Each lookup is cast to the field's declared type; a view that has the right id but an
        // incompatible class throws ClassCastException here rather than the missing-view error
        // below.
        CheckBox actionChecker = (CheckBox) ViewBindings.findChildViewById(view, id);
        if (actionChecker != null) {
            id = R.id.actionName;
            ZMCommonTextView actionName = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
            if (actionName != null) {
                id = R.id.btnClearSearchView;
                ImageView btnClearSearchView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (btnClearSearchView != null) {
                    id = R.id.btnClose;
                    Button btnClose = (Button) ViewBindings.findChildViewById(view, id);
                    if (btnClose != null) {
                        id = R.id.btnRight;
                        Button btnRight = (Button) ViewBindings.findChildViewById(view, id);
                        if (btnRight != null) {
                            id = R.id.divider;
                            // No cast, since divider is stored as a plain View.
                            View divider = ViewBindings.findChildViewById(view, id);
                            if (divider != null) {
                                id = R.id.edtSearch;
                                EditText edtSearch = (EditText) ViewBindings.findChildViewById(view, id);
                                if (edtSearch != null) {
                                    id = R.id.imgSearch;
                                    ImageView imgSearch = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (imgSearch != null) {
                                        id = R.id.keyboardDetector;
                                        ZMKeyboardDetector keyboardDetector = (ZMKeyboardDetector) ViewBindings.findChildViewById(view, id);
                                        if (keyboardDetector != null) {
                                            id = R.id.launchMore;
                                            ImageButton launchMore = (ImageButton) ViewBindings.findChildViewById(view, id);
                                            if (launchMore != null) {
                                                id = R.id.launchPoll;
                                                Button launchPoll = (Button) ViewBindings.findChildViewById(view, id);
                                                if (launchPoll != null) {
                                                    id = R.id.listContainer;
                                                    ConstraintLayout listContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                    if (listContainer != null) {
                                                        id = R.id.noPollTxt;
                                                        ZMCommonTextView noPollTxt = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                        if (noPollTxt != null) {
                                                            id = R.id.panelSearchBar;
                                                            ConstraintLayout panelSearchBar = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                            if (panelSearchBar != null) {
                                                                id = R.id.panelTitleBar;
                                                                ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                                                                if (panelTitleBar != null) {
                                                                    id = R.id.pollRecyclerView;
                                                                    // Cast to the framework RecyclerView type; any
                                                                    // subclass of it in the layout also passes.
                                                                    RecyclerView pollRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                    if (pollRecyclerView != null) {
                                                                        id = R.id.relaunchTipTxt;
                                                                        ZMCommonTextView relaunchTipTxt = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                        if (relaunchTipTxt != null) {
                                                                            id = R.id.showPollingGroup;
                                                                            Group showPollingGroup = (Group) ViewBindings.findChildViewById(view, id);
                                                                            if (showPollingGroup != null) {
                                                                                id = R.id.showWebinarAction;
                                                                                Group showWebinarAction = (Group) ViewBindings.findChildViewById(view, id);
                                                                                if (showWebinarAction != null) {
                                                                                    id = R.id.topHint;
                                                                                    ZMCommonTextView topHint = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (topHint != null) {
                                                                                        id = R.id.txtTitle;
                                                                                        ZMCommonTextView txtTitle = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (txtTitle != null) {
                                                                                            // The root itself is cast here, so a layout whose
                                                                                            // top element is not a ConstraintLayout fails only
                                                                                            // at this point, after all children were found.
                                                                                            return new ZmPollingListsTabletBinding((ConstraintLayout) view,
                                                                                                    actionChecker, actionName, btnClearSearchView, btnClose, btnRight,
                                                                                                    divider, edtSearch, imgSearch, keyboardDetector,
                                                                                                    launchMore, launchPoll, listContainer, noPollTxt,
                                                                                                    panelSearchBar, panelTitleBar, pollRecyclerView, relaunchTipTxt,
                                                                                                    showPollingGroup, showWebinarAction, topHint, txtTitle);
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

        // Reached only when some lookup returned null; id still holds that view's id, so
        // getResourceName gives its full resource name. Example: if actionChecker and actionName
        // are found but btnClearSearchView is not, the chain exits with id equal to
        // R.id.btnClearSearchView and the message names it.
        String illegalArgumentExceptionStr = view.getResources().getResourceName(id);
        // Only the first missing view is reported, because the chain stops at the first null;
        // fixing that one may expose the next missing id on the following run.
        throw new NullPointerException("Missing required view with ID: ".concat(illegalArgumentExceptionStr));
    }
}
