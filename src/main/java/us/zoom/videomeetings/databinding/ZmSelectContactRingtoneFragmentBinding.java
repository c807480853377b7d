/*
 * Binds the zm_select_contact_ringtone_fragment layout, a LinearLayout root holding fifteen
 * required children: back, cancel-search and close buttons, a SelectContactListView, containers,
 * two ZMSearchBar panels, title bars, a divider and foreground view, an empty-state text and a
 * title. Both inflate overloads pass the new tree to bind, which looks up the fifteen ids one
 * after another in nested checks and calls the private constructor only when all are found. Each
 * found view is stored in a public final field, and getRoot returns the root.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.fragment.settings.ringtone.SelectContactListView;
import com.belrozo.videobox.view.ZMSearchBar;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmSelectContactRingtoneFragmentBinding implements ViewBinding {
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final Button btnCancelSearch;
    @NonNull
    public final Button btnClose;
    @NonNull
    public final SelectContactListView directoryListView;
    @NonNull
    public final FrameLayout leftButton;
    /**
     * listForeground is typed as a plain View, so any view class with this id is accepted.
     */
    @NonNull
    public final View listForeground;
    @NonNull
    public final FrameLayout mListContainer;
    /**
     * panelSearch and panelSearchBar share the ZMSearchBar type but are bound to separate ids, so
     * each field refers to its own view.
     */
    @NonNull
    public final ZMSearchBar panelSearch;
    @NonNull
    public final ZMSearchBar panelSearchBar;
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    @NonNull
    public final LinearLayout searchBarContainer;
    @NonNull
    public final View searchBarDivideLine;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final TextView txtEmptyView;
    @NonNull
    public final ZMDynTextSizeTextView txtTitle;
    /**
     * The root is private and reached through getRoot, as ViewBinding requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static ZmSelectContactRingtoneFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passing a null parent and false means the inflated root gets no layout params from a
        // parent and is returned detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmSelectContactRingtoneFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false the inflater uses viewGroup only for layout params; attaching is
        // done by the addView below.
        View inflate = layoutInflater.inflate(R.layout.zm_select_contact_ringtone_fragment, viewGroup, false);
        if (attachToParent) {
            // A true attachToParent with a null viewGroup throws a NullPointerException here.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Several parameters share a type (two Buttons, two FrameLayouts, two ZMSearchBars, and
     * listForeground and searchBarDivideLine as View), so swapping arguments in the call in bind
     * would compile but store the wrong views.
     */
    private ZmSelectContactRingtoneFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack, @NonNull Button btnCancelSearch, @NonNull Button btnClose, @NonNull SelectContactListView directoryListView, @NonNull FrameLayout leftButton, @NonNull View listForeground, @NonNull FrameLayout mListContainer, @NonNull ZMSearchBar panelSearch, @NonNull ZMSearchBar panelSearchBar, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull LinearLayout searchBarContainer, @NonNull View searchBarDivideLine, @NonNull RelativeLayout titleBar, @NonNull TextView txtEmptyView, @NonNull ZMDynTextSizeTextView txtTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnCancelSearch = btnCancelSearch;
        this.btnClose = btnClose;
        this.directoryListView = directoryListView;
        this.leftButton = leftButton;
        this.listForeground = listForeground;
        this.mListContainer = mListContainer;
        this.panelSearch = panelSearch;
        this.panelSearchBar = panelSearchBar;
        this.panelTitleBar = panelTitleBar;
        this.searchBarContainer = searchBarContainer;
        this.searchBarDivideLine = searchBarDivideLine;
        this.titleBar = titleBar;
        this.txtEmptyView = txtEmptyView;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static ZmSelectContactRingtoneFragmentBinding bind(@NonNull View view) {
        // Each lookup first sets id, so whichever child is missing first is the one named in the
        // exception; for example, if the first eight are found but panelSearchBar is not, the
        // remaining six ids are never searched and the message names panelSearchBar.
        int id = R.id.btnBack;
        ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = R.id.btnCancelSearch;
            Button btnCancelSearch = (Button) ViewBindings.findChildViewById(view, id);
            if (btnCancelSearch != null) {
                id = R.id.btnClose;
                Button btnClose = (Button) ViewBindings.findChildViewById(view, id);
                if (btnClose != null) {
                    id = R.id.directoryListView;
                    SelectContactListView directoryListView = (SelectContactListView) ViewBindings.findChildViewById(view, id);
                    if (directoryListView != null) {
                        id = R.id.leftButton;
                        FrameLayout leftButton = (FrameLayout) ViewBindings.findChildViewById(view, id);
                        if (leftButton != null) {
                            id = R.id.listForeground;
                            // No cast is applied to this lookup or to searchBarDivideLine, so
                            // these two accept any view class.
                            View listForeground = ViewBindings.findChildViewById(view, id);
                            if (listForeground != null) {
                                id = R.id.mListContainer;
                                FrameLayout mListContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                if (mListContainer != null) {
                                    id = R.id.panelSearch;
                                    ZMSearchBar panelSearch = (ZMSearchBar) ViewBindings.findChildViewById(view, id);
                                    if (panelSearch != null) {
                                        id = R.id.panelSearchBar;
                                        ZMSearchBar panelSearchBar = (ZMSearchBar) ViewBindings.findChildViewById(view, id);
                                        if (panelSearchBar != null) {
                                            id = R.id.panelTitleBar;
                                            ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                                            if (panelTitleBar != null) {
                                                id = R.id.searchBarContainer;
                                                LinearLayout searchBarContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (searchBarContainer != null) {
                                                    id = R.id.searchBarDivideLine;
                                                    View searchBarDivideLine = ViewBindings.findChildViewById(view, id);
                                                    if (searchBarDivideLine != null) {
                                                        id = R.id.titleBar;
                                                        RelativeLayout titleBar = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                        if (titleBar != null) {
                                                            id = R.id.txtEmptyView;
                                                            TextView txtEmptyView = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (txtEmptyView != null) {
                                                                id = R.id.txtTitle;
                                                                ZMDynTextSizeTextView txtTitle = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                                                                if (txtTitle != null) {
                                                                    // The root is cast to LinearLayout only after all
                                                                    // fifteen children are found, so a root of another
                                                                    // class throws ClassCastException here.
                                                                    return new ZmSelectContactRingtoneFragmentBinding((LinearLayout) view, btnBack, btnCancelSearch, btnClose, directoryListView, leftButton, listForeground, mListContainer, panelSearch, panelSearchBar, panelTitleBar, searchBarContainer, searchBarDivideLine, titleBar, txtEmptyView, txtTitle);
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
        // getResourceName turns the numeric id left in id into its resource name, so the message
        // shows which required view was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
