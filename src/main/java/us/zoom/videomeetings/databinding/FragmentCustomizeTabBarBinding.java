/*
 * Inflates the fragment_customize_tab_bar layout and collects its eight required child views, plus
 * the LinearLayout root, into one holder with final fields. Both inflate overloads end in bind,
 * which looks each view up by ID in field order and calls the private constructor only when every
 * lookup has succeeded, so any instance that exists has no null field. The first absent view stops
 * the lookups and raises a NullPointerException naming that ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.recyclerview.ZMPrismRecyclerView;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class FragmentCustomizeTabBarBinding implements ViewBinding {
    public final ZMPrismTextView btnCancel;
    public final ZMPrismTextView btnSave;
    public final ZMPrismTextView matchMyDesktopSidebarTv;
    public final ZMPrismTextView pageDescriptionTv;
    /**
     * Same object that was passed to bind, cast to LinearLayout; it is kept private and reached
     * only through getRoot.
     */
    private final LinearLayout rootView;
    public final ZMPrismTextView resetToDefaultTv;
    public final ZMPrismRecyclerView tabListRv;
    public final ZMIOSStyleTitlebarLayout titleBar;
    public final ZMPrismTextView titleTv;

    public static FragmentCustomizeTabBarBinding inflate(LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the root is inflated without parent-derived
        // layout params and is left detached for the caller to place.
        return inflate(inflater, null, false);
    }

    public static FragmentCustomizeTabBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; addView below does that instead, so when
        // attachToParent is true parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_customize_tab_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the root in both cases, so a missing view fails the same way whether or not
        // the root was already added to parent.
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private FragmentCustomizeTabBarBinding(LinearLayout rootView, ZMPrismTextView btnCancel, ZMPrismTextView btnSave, ZMPrismTextView matchMyDesktopSidebarTv, ZMPrismTextView pageDescriptionTv, ZMPrismTextView resetToDefaultTv, ZMPrismRecyclerView tabListRv, ZMIOSStyleTitlebarLayout titleBar, ZMPrismTextView titleTv) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.matchMyDesktopSidebarTv = matchMyDesktopSidebarTv;
        this.pageDescriptionTv = pageDescriptionTv;
        this.resetToDefaultTv = resetToDefaultTv;
        this.tabListRv = tabListRv;
        this.titleBar = titleBar;
        this.titleTv = titleTv;
    }

    public static FragmentCustomizeTabBarBinding bind(View rootView) {
        // id is overwritten before each lookup and left untouched when its check fails, so it
        // always holds the ID that was not found; if btn_cancel is present but btn_save is absent,
        // control drops to the throw with id equal to R.id.btn_save.
        int id = R.id.btn_cancel;
        ZMPrismTextView btnCancel = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, id);
        if (btnCancel != null) {
            id = R.id.btn_save;
            ZMPrismTextView btnSave = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnSave != null) {
                id = R.id.match_my_desktop_sidebar_tv;
                ZMPrismTextView matchMyDesktopSidebarTv = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, id);
                if (matchMyDesktopSidebarTv != null) {
                    id = R.id.page_description_tv;
                    ZMPrismTextView pageDescriptionTv = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, id);
                    if (pageDescriptionTv != null) {
                        id = R.id.reset_to_default_tv;
                        ZMPrismTextView resetToDefaultTv = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, id);
                        if (resetToDefaultTv != null) {
                            id = R.id.tab_list_rv;
                            ZMPrismRecyclerView tabListRv = (ZMPrismRecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (tabListRv != null) {
                                id = R.id.title_bar;
                                ZMIOSStyleTitlebarLayout titleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(rootView, id);
                                if (titleBar != null) {
                                    id = R.id.title_tv;
                                    ZMPrismTextView titleTv = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (titleTv != null) {
                                        // Reached only when all eight lookups returned non-null;
                                        // the root cast throws ClassCastException instead if the
                                        // layout root is not a LinearLayout.
                                        return new FragmentCustomizeTabBarBinding((LinearLayout) rootView, btnCancel, btnSave, matchMyDesktopSidebarTv, pageDescriptionTv, resetToDefaultTv, tabListRv, titleBar, titleTv);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to here, and getResourceName turns the remaining id
        // into its package:type/entry name, so the message for the example above ends in
        // id/btn_save.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
