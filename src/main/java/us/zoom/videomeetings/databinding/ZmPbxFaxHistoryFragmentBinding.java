/*
 * Gives typed access to the views of the zm_pbx_fax_history_fragment layout: a
 * ZMPrismConstraintLayout root holding 36 named widgets, among them image buttons, buttons, chip
 * tabs, a view stub, relative and linear layouts, a recycler view, a title bar, a
 * SwipeRefreshLayout and text views. Inflation always goes through bind. bind looks up every
 * widget in a fixed order inside one labeled block, returns a fully populated binding only when
 * all of them exist, and otherwise throws for the first one missing. Instances are immutable once
 * built.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.baseview.ZMPrismView;
import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.chip.tab.ZMPrismChipTabLayout;
import us.zoom.prism.image.ZMPrismImageButton;
import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.layout.ZMPrismRelativeLayout;
import us.zoom.prism.recyclerview.ZMPrismRecyclerView;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * Every field is final and is set once by the private constructor, so a binding never changes
 * which views it points to. Callers reach the widgets through the public fields and the root
 * through getRoot.
 */
public final class ZmPbxFaxHistoryFragmentBinding implements ViewBinding {
    /**
     * Several widgets come in pairs, a plain one and one with a New suffix, such as btDelete and
     * btDeleteNew. bind requires both members of each pair, so the layout must contain both.
     */
    public final ZMPrismImageButton btDelete;
    public final ZMPrismImageButton btDeleteNew;
    public final ZMPrismImageButton btEraser;
    public final ZMPrismImageButton btEraserNew;
    public final ZMPrismImageButton btFollowUp;
    public final ZMPrismImageButton btFollowUpNew;
    public final ZMPrismButton btSelect;
    public final ZMPrismButton btSelectAll;
    public final ZMPrismButton btSelectAllNew;
    public final ZMPrismImageButton btSync;
    public final ZMPrismImageButton btSyncNew;
    public final ZMPrismButton btnClose;
    public final ZMPrismChipTabLayout chipTabs;
    public final ZMPrismView divider;
    /**
     * Holds the ViewStub itself, not the layout it may later inflate. A ViewStub removes itself
     * from the hierarchy when inflated, so after that this field points to a detached view, and
     * the inflated content has to be reached through inflate's return value or its own id.
     */
    public final ViewStub historyFilterViewStub;
    public final ZMPrismButton ivCreateFax;
    public final ZMPrismLinearLayout layoutDeleteBanner;
    public final ZMPrismLinearLayout layoutDeleteBannerNew;
    public final ZMPrismRelativeLayout layoutFilter;
    public final ZMPrismLinearLayout layoutFilterNew;
    public final ZMPrismRelativeLayout layoutFilterSelect;
    public final ZMPrismLinearLayout layoutPad;
    public final ZMPrismRelativeLayout layoutProcessing;
    public final ZMPrismRelativeLayout layoutSelect;
    public final ZMPrismRelativeLayout layoutSelectNew;
    public final ZMPrismRelativeLayout layoutSelectSelected;
    public final ZMPrismRelativeLayout layoutSelectSelectedNew;
    public final ZMPrismRecyclerView listView;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final SwipeRefreshLayout refreshLayout;
    public final ZMPrismTextView tvDeleteBanner;
    public final ZMPrismTextView tvDeleteBannerNew;
    public final ZMPrismTextView tvFilter;
    public final ZMPrismTextView tvSelect;
    public final ZMPrismTextView tvSelectNew;
    public final ZMPrismTextView txtTitle;
    /**
     * The root is the view passed to bind, cast to ZMPrismConstraintLayout. getRoot returns that
     * narrower type instead of a plain View.
     */
    private final ZMPrismConstraintLayout rootView;

    /**
     * Builds a detached hierarchy with no parent, so layout params from the root's XML are not
     * resolved against any container.
     */
    public static ZmPbxFaxHistoryFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup is still passed to the inflater even though attaching is deferred. This lets the
     * root's layout params be built for that parent type before the root is optionally added.
     */
    public static ZmPbxFaxHistoryFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here. Attaching is done by the explicit addView below, so
        // the inflater returns the layout root itself and not the parent, and bind receives the
        // right view.
        View inflate = layoutInflater.inflate(R.layout.zm_pbx_fax_history_fragment, viewGroup, false);
        // With attachToParent true, viewGroup must be non-null, otherwise addView throws a
        // NullPointerException before bind runs.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ZMPrismConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The only constructor is private, so the sole way to get an instance is bind after every
     * lookup has succeeded. No field of a constructed binding is null.
     */
    private ZmPbxFaxHistoryFragmentBinding(ZMPrismConstraintLayout rootView, ZMPrismImageButton btDelete, ZMPrismImageButton btDeleteNew, ZMPrismImageButton btEraser, ZMPrismImageButton btEraserNew, ZMPrismImageButton btFollowUp, ZMPrismImageButton btFollowUpNew, ZMPrismButton btSelect, ZMPrismButton btSelectAll, ZMPrismButton btSelectAllNew, ZMPrismImageButton btSync, ZMPrismImageButton btSyncNew, ZMPrismButton btnClose, ZMPrismChipTabLayout chipTabs, ZMPrismView divider, ViewStub historyFilterViewStub, ZMPrismButton ivCreateFax, ZMPrismLinearLayout layoutDeleteBanner, ZMPrismLinearLayout layoutDeleteBannerNew, ZMPrismRelativeLayout layoutFilter, ZMPrismLinearLayout layoutFilterNew, ZMPrismRelativeLayout layoutFilterSelect, ZMPrismLinearLayout layoutPad, ZMPrismRelativeLayout layoutProcessing, ZMPrismRelativeLayout layoutSelect, ZMPrismRelativeLayout layoutSelectNew, ZMPrismRelativeLayout layoutSelectSelected, ZMPrismRelativeLayout layoutSelectSelectedNew, ZMPrismRecyclerView listView, ZMIOSStyleTitlebarLayout panelTitleBar, SwipeRefreshLayout refreshLayout, ZMPrismTextView tvDeleteBanner, ZMPrismTextView tvDeleteBannerNew, ZMPrismTextView tvFilter, ZMPrismTextView tvSelect, ZMPrismTextView tvSelectNew, ZMPrismTextView txtTitle) {
        this.rootView = rootView;
        this.btDelete = btDelete;
        this.btDeleteNew = btDeleteNew;
        this.btEraser = btEraser;
        this.btEraserNew = btEraserNew;
        this.btFollowUp = btFollowUp;
        this.btFollowUpNew = btFollowUpNew;
        this.btSelect = btSelect;
        this.btSelectAll = btSelectAll;
        this.btSelectAllNew = btSelectAllNew;
        this.btSync = btSync;
        this.btSyncNew = btSyncNew;
        this.btnClose = btnClose;
        this.chipTabs = chipTabs;
        this.divider = divider;
        this.historyFilterViewStub = historyFilterViewStub;
        this.ivCreateFax = ivCreateFax;
        this.layoutDeleteBanner = layoutDeleteBanner;
        this.layoutDeleteBannerNew = layoutDeleteBannerNew;
        this.layoutFilter = layoutFilter;
        this.layoutFilterNew = layoutFilterNew;
        this.layoutFilterSelect = layoutFilterSelect;
        this.layoutPad = layoutPad;
        this.layoutProcessing = layoutProcessing;
        this.layoutSelect = layoutSelect;
        this.layoutSelectNew = layoutSelectNew;
        this.layoutSelectSelected = layoutSelectSelected;
        this.layoutSelectSelectedNew = layoutSelectSelectedNew;
        this.listView = listView;
        this.panelTitleBar = panelTitleBar;
        this.refreshLayout = refreshLayout;
        this.tvDeleteBanner = tvDeleteBanner;
        this.tvDeleteBannerNew = tvDeleteBannerNew;
        this.tvFilter = tvFilter;
        this.tvSelect = tvSelect;
        this.tvSelectNew = tvSelectNew;
        this.txtTitle = txtTitle;
    }

    public static ZmPbxFaxHistoryFragmentBinding bind(View view) {
        // id holds the view looked up last, so a missing one can be reported by name
        int id;
        // Each failed lookup breaks out of this block and skips the return, landing on the throw
        // below. The block is left normally only by returning, so the throw runs only when some
        // view is missing.
        missingId: {
            // Lookups run in field order and stop at the first null. If both bt_delete and bt_sync
            // were missing, only bt_delete would be reported.
            id = R.id.bt_delete;
            // Each cast must match the widget's class in the XML. A mismatch throws
            // ClassCastException here, not the missing-view NullPointerException.
            ZMPrismImageButton btDelete = (ZMPrismImageButton) ViewBindings.findChildViewById(view, id);
            if (btDelete == null) {
                // Leaving early keeps the remaining locals unassigned. That is fine because none
                // of them is read after the block.
                break missingId;
            }
            id = R.id.bt_delete_new;
            ZMPrismImageButton btDeleteNew = (ZMPrismImageButton) ViewBindings.findChildViewById(view, id);
            if (btDeleteNew == null) {
                break missingId;
            }
            id = R.id.bt_eraser;
            ZMPrismImageButton btEraser = (ZMPrismImageButton) ViewBindings.findChildViewById(view, id);
            if (btEraser == null) {
                break missingId;
            }
            id = R.id.bt_eraser_new;
            ZMPrismImageButton btEraserNew = (ZMPrismImageButton) ViewBindings.findChildViewById(view, id);
            if (btEraserNew == null) {
                break missingId;
            }
            id = R.id.bt_follow_up;
            ZMPrismImageButton btFollowUp = (ZMPrismImageButton) ViewBindings.findChildViewById(view, id);
            if (btFollowUp == null) {
                break missingId;
            }
            id = R.id.bt_follow_up_new;
            ZMPrismImageButton btFollowUpNew = (ZMPrismImageButton) ViewBindings.findChildViewById(view, id);
            if (btFollowUpNew == null) {
                break missingId;
            }
            id = R.id.bt_select;
            ZMPrismButton btSelect = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
            if (btSelect == null) {
                break missingId;
            }
            id = R.id.bt_select_all;
            ZMPrismButton btSelectAll = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
            if (btSelectAll == null) {
                break missingId;
            }
            id = R.id.bt_select_all_new;
            ZMPrismButton btSelectAllNew = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
            if (btSelectAllNew == null) {
                break missingId;
            }
            id = R.id.bt_sync;
            ZMPrismImageButton btSync = (ZMPrismImageButton) ViewBindings.findChildViewById(view, id);
            if (btSync == null) {
                break missingId;
            }
            id = R.id.bt_sync_new;
            ZMPrismImageButton btSyncNew = (ZMPrismImageButton) ViewBindings.findChildViewById(view, id);
            if (btSyncNew == null) {
                break missingId;
            }
            id = R.id.btnClose;
            ZMPrismButton btnClose = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.chipTabs;
            ZMPrismChipTabLayout chipTabs = (ZMPrismChipTabLayout) ViewBindings.findChildViewById(view, id);
            if (chipTabs == null) {
                break missingId;
            }
            id = R.id.divider;
            ZMPrismView divider = (ZMPrismView) ViewBindings.findChildViewById(view, id);
            if (divider == null) {
                break missingId;
            }
            // The stub is required like any other child. If it had already been inflated and
            // removed before bind, this lookup would fail and bind would throw for
            // historyFilterViewStub.
            id = R.id.historyFilterViewStub;
            ViewStub historyFilterViewStub = (ViewStub) ViewBindings.findChildViewById(view, id);
            if (historyFilterViewStub == null) {
                break missingId;
            }
            id = R.id.ivCreateFax;
            ZMPrismButton ivCreateFax = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
            if (ivCreateFax == null) {
                break missingId;
            }
            id = R.id.layout_delete_banner;
            ZMPrismLinearLayout layoutDeleteBanner = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, id);
            if (layoutDeleteBanner == null) {
                break missingId;
            }
            id = R.id.layout_delete_banner_new;
            ZMPrismLinearLayout layoutDeleteBannerNew = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, id);
            if (layoutDeleteBannerNew == null) {
                break missingId;
            }
            id = R.id.layout_filter;
            ZMPrismRelativeLayout layoutFilter = (ZMPrismRelativeLayout) ViewBindings.findChildViewById(view, id);
            if (layoutFilter == null) {
                break missingId;
            }
            id = R.id.layout_filter_new;
            // This cast is to ZMPrismLinearLayout while layout_filter above is a
            // ZMPrismRelativeLayout. The types of paired views differ, so each cast has to follow
            // its own XML tag.
            ZMPrismLinearLayout layoutFilterNew = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, id);
            if (layoutFilterNew == null) {
                break missingId;
            }
            id = R.id.layout_filter_select;
            ZMPrismRelativeLayout layoutFilterSelect = (ZMPrismRelativeLayout) ViewBindings.findChildViewById(view, id);
            if (layoutFilterSelect == null) {
                break missingId;
            }
            id = R.id.layout_pad;
            ZMPrismLinearLayout layoutPad = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, id);
            if (layoutPad == null) {
                break missingId;
            }
            id = R.id.layout_processing;
            ZMPrismRelativeLayout layoutProcessing = (ZMPrismRelativeLayout) ViewBindings.findChildViewById(view, id);
            if (layoutProcessing == null) {
                break missingId;
            }
            id = R.id.layout_select;
            ZMPrismRelativeLayout layoutSelect = (ZMPrismRelativeLayout) ViewBindings.findChildViewById(view, id);
            if (layoutSelect == null) {
                break missingId;
            }
            id = R.id.layout_select_new;
            ZMPrismRelativeLayout layoutSelectNew = (ZMPrismRelativeLayout) ViewBindings.findChildViewById(view, id);
            if (layoutSelectNew == null) {
                break missingId;
            }
            id = R.id.layout_select_selected;
            ZMPrismRelativeLayout layoutSelectSelected = (ZMPrismRelativeLayout) ViewBindings.findChildViewById(view, id);
            if (layoutSelectSelected == null) {
                break missingId;
            }
            id = R.id.layout_select_selected_new;
            ZMPrismRelativeLayout layoutSelectSelectedNew = (ZMPrismRelativeLayout) ViewBindings.findChildViewById(view, id);
            if (layoutSelectSelectedNew == null) {
                break missingId;
            }
            id = R.id.listView;
            ZMPrismRecyclerView listView = (ZMPrismRecyclerView) ViewBindings.findChildViewById(view, id);
            if (listView == null) {
                break missingId;
            }
            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
            if (panelTitleBar == null) {
                break missingId;
            }
            id = R.id.refreshLayout;
            // SwipeRefreshLayout comes from androidx, not the prism widget set, so its cast
            // depends on the XML using that exact class or a subclass.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.tvDeleteBanner;
            ZMPrismTextView tvDeleteBanner = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
            if (tvDeleteBanner == null) {
                break missingId;
            }
            id = R.id.tvDeleteBannerNew;
            ZMPrismTextView tvDeleteBannerNew = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
            if (tvDeleteBannerNew == null) {
                break missingId;
            }
            id = R.id.tvFilter;
            ZMPrismTextView tvFilter = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
            if (tvFilter == null) {
                break missingId;
            }
            id = R.id.tvSelect;
            ZMPrismTextView tvSelect = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
            if (tvSelect == null) {
                break missingId;
            }
            // The resource id is tvSelect_new, while the field and local are named tvSelectNew. A
            // rename in the XML changes this R.id reference, not the field name.
            id = R.id.tvSelect_new;
            ZMPrismTextView tvSelectNew = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
            if (tvSelectNew == null) {
                break missingId;
            }
            // txtTitle is the last lookup, so reaching the return below means all 36 children were
            // found.
            id = R.id.txtTitle;
            ZMPrismTextView txtTitle = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
            if (txtTitle == null) {
                break missingId;
            }
            // The root view is cast here and not checked earlier. If the layout's root tag is not
            // a ZMPrismConstraintLayout, this throws ClassCastException even though every child
            // was found.
            return new ZmPbxFaxHistoryFragmentBinding((ZMPrismConstraintLayout) view, btDelete, btDeleteNew, btEraser, btEraserNew, btFollowUp, btFollowUpNew, btSelect, btSelectAll, btSelectAllNew, btSync, btSyncNew, btnClose, chipTabs, divider, historyFilterViewStub, ivCreateFax, layoutDeleteBanner, layoutDeleteBannerNew, layoutFilter, layoutFilterNew, layoutFilterSelect, layoutPad, layoutProcessing, layoutSelect, layoutSelectNew, layoutSelectSelected, layoutSelectSelectedNew, listView, panelTitleBar, refreshLayout, tvDeleteBanner, tvDeleteBannerNew, tvFilter, tvSelect, tvSelectNew, txtTitle);
        }
        // The message uses getResourceName on the id of the failed lookup, for example the full
        // resource name of R.id.bt_eraser when only that view is absent. getResources comes from
        // the view passed in, so bind needs a view that is attached to a Context.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
