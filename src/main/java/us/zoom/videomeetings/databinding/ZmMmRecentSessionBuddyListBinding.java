/*
 * Binds a LinearLayout-rooted screen to twenty-one typed fields: a Button, three edit fields, four
 * LinearLayouts, seven TextViews, two recycler views, a FrameLayout, an IMMMConnectAlertView, a
 * ZMPrismDefaultTopBar and a plain View. The inflate overloads inflate the layout and pass its
 * root to bind. bind looks each child up by id in a fixed order, and the constructor runs only
 * once all twenty-one are found. The first missing view ends the search with a
 * NullPointerException naming its resource.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMEditText;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.chats.session.MMSelectRecentSessionsRecyclerView;
import us.zoom.zimmsg.view.IMMMConnectAlertView;

/**
 * The binding holds only view references and no other state. Every field is final and set once in
 * the private constructor.
 */
public final class ZmMmRecentSessionBuddyListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button btnOK;
    public final EditText chatTopicEditText;
    /**
     * edtSelected is typed as ZMEditText while chatTopicEditText and edtUnVisible are plain
     * EditText; the cast in bind requires the layout's view to be that subclass.
     */
    public final ZMEditText edtSelected;
    public final EditText edtUnVisible;
    public final LinearLayout emptyLinear;
    public final TextView existingMUCHeader;
    public final RecyclerView existingMUCRecyclerView;
    public final LinearLayout inviteByLinkLayout;
    public final FrameLayout listContainer;
    public final IMMMConnectAlertView panelConnectionAlert;
    public final LinearLayout processLinear;
    public final TextView recentView;
    public final LinearLayout resetLinkLayout;
    public final TextView resetLinkTextView;
    /**
     * searchBarDivideLine is kept as a plain View, so no cast is needed and any view class with
     * that id satisfies bind.
     */
    public final View searchBarDivideLine;
    public final TextView selectContactHintTv;
    /**
     * sessionsListView and existingMUCRecyclerView are both recycler views, but only
     * sessionsListView is the MMSelectRecentSessionsRecyclerView subclass, and the two are found
     * by different ids.
     */
    public final MMSelectRecentSessionsRecyclerView sessionsListView;
    public final ZMPrismDefaultTopBar topBar;
    public final TextView tvInviteByLink;
    public final TextView txtEmptyView;
    public final TextView txtIBTipsCenter;

    /**
     * Same as the three-argument form with no parent: the root gets no container-derived layout
     * params and is never attached.
     */
    public static ZmMmRecentSessionBuddyListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attach false lets the inflater build layout params from it without
     * adding the view. The explicit addView then attaches it, which fails if parent is null.
     */
    public static ZmMmRecentSessionBuddyListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_mm_recent_session_buddy_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the exact view passed to bind, not a wrapper.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The constructor is private, so bindings come only from bind and the inflate overloads that
     * call it; parameters follow the field order.
     */
    private ZmMmRecentSessionBuddyListBinding(LinearLayout rootView, Button btnOK,
            EditText chatTopicEditText, ZMEditText edtSelected,
            EditText edtUnVisible, LinearLayout emptyLinear,
            TextView existingMUCHeader, RecyclerView existingMUCRecyclerView,
            LinearLayout inviteByLinkLayout, FrameLayout listContainer,
            IMMMConnectAlertView panelConnectionAlert, LinearLayout processLinear,
            TextView recentView, LinearLayout resetLinkLayout,
            TextView resetLinkTextView, View searchBarDivideLine,
            TextView selectContactHintTv,
            MMSelectRecentSessionsRecyclerView sessionsListView,
            ZMPrismDefaultTopBar topBar, TextView tvInviteByLink,
            TextView txtEmptyView, TextView txtIBTipsCenter) {
        this.rootView = rootView;
        this.btnOK = btnOK;
        this.chatTopicEditText = chatTopicEditText;
        this.edtSelected = edtSelected;
        this.edtUnVisible = edtUnVisible;
        this.emptyLinear = emptyLinear;
        this.existingMUCHeader = existingMUCHeader;
        this.existingMUCRecyclerView = existingMUCRecyclerView;
        this.inviteByLinkLayout = inviteByLinkLayout;
        this.listContainer = listContainer;
        this.panelConnectionAlert = panelConnectionAlert;
        this.processLinear = processLinear;
        this.recentView = recentView;
        this.resetLinkLayout = resetLinkLayout;
        this.resetLinkTextView = resetLinkTextView;
        this.searchBarDivideLine = searchBarDivideLine;
        this.selectContactHintTv = selectContactHintTv;
        this.sessionsListView = sessionsListView;
        this.topBar = topBar;
        this.tvInviteByLink = tvInviteByLink;
        this.txtEmptyView = txtEmptyView;
        this.txtIBTipsCenter = txtIBTipsCenter;
    }

    public static ZmMmRecentSessionBuddyListBinding bind(View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // The lookups follow the field names in alphabetical order, and that order decides which
        // id is reported when several are missing.
        missingId: {
            id = R.id.btnOK;
            Button btnOK = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnOK == null) {
                break missingId;
            }

            id = R.id.chatTopicEditText;
            EditText chatTopicEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (chatTopicEditText == null) {
                break missingId;
            }

            id = R.id.edtSelected;
            ZMEditText edtSelected = (ZMEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtSelected == null) {
                break missingId;
            }

            id = R.id.edtUnVisible;
            EditText edtUnVisible = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (edtUnVisible == null) {
                break missingId;
            }

            id = R.id.emptyLinear;
            LinearLayout emptyLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (emptyLinear == null) {
                break missingId;
            }

            id = R.id.existingMUCHeader;
            TextView existingMUCHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (existingMUCHeader == null) {
                break missingId;
            }

            id = R.id.existingMUCRecyclerView;
            RecyclerView existingMUCRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (existingMUCRecyclerView == null) {
                break missingId;
            }

            // Several ids use snake_case, such as invite_by_link_layout, recent_view and the
            // reset-link pair, while their fields are camelCase; search the layout by the id, not
            // the field name.
            id = R.id.invite_by_link_layout;
            LinearLayout inviteByLinkLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (inviteByLinkLayout == null) {
                break missingId;
            }

            id = R.id.listContainer;
            FrameLayout listContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

            id = R.id.panelConnectionAlert;
            // A view with this id that is not an IMMMConnectAlertView fails the cast with
            // ClassCastException, not the missing-view error.
            IMMMConnectAlertView panelConnectionAlert = (IMMMConnectAlertView) ViewBindings.findChildViewById(rootView, id);
            if (panelConnectionAlert == null) {
                break missingId;
            }

            id = R.id.processLinear;
            LinearLayout processLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (processLinear == null) {
                break missingId;
            }

            id = R.id.recent_view;
            TextView recentView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (recentView == null) {
                break missingId;
            }

            id = R.id.reset_link_layout;
            LinearLayout resetLinkLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (resetLinkLayout == null) {
                break missingId;
            }

            id = R.id.reset_link_text_view;
            TextView resetLinkTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (resetLinkTextView == null) {
                break missingId;
            }

            id = R.id.searchBarDivideLine;
            View searchBarDivideLine = ViewBindings.findChildViewById(rootView, id);
            if (searchBarDivideLine == null) {
                break missingId;
            }

            id = R.id.select_contact_hint_tv;
            TextView selectContactHintTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (selectContactHintTv == null) {
                break missingId;
            }

            // The id must point at an MMSelectRecentSessionsRecyclerView in the layout; a plain
            // RecyclerView here fails the cast.
            id = R.id.sessionsListView;
            MMSelectRecentSessionsRecyclerView sessionsListView = (MMSelectRecentSessionsRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (sessionsListView == null) {
                break missingId;
            }

            // Worked case: with topBar absent, the seventeen earlier lookups pass and id is
            // R.id.topBar when the break happens. tvInviteByLink, txtEmptyView and txtIBTipsCenter
            // are never searched.
            id = R.id.topBar;
            ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tvInviteByLink;
            TextView tvInviteByLink = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInviteByLink == null) {
                break missingId;
            }

            id = R.id.txtEmptyView;
            TextView txtEmptyView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtEmptyView == null) {
                break missingId;
            }

            id = R.id.txtIBTipsCenter;
            TextView txtIBTipsCenter = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtIBTipsCenter == null) {
                break missingId;
            }

            // Every local is non-null at this point; the root must be a LinearLayout for the cast
            // to succeed.
            return new ZmMmRecentSessionBuddyListBinding((LinearLayout) rootView, btnOK,
                    chatTopicEditText, edtSelected, edtUnVisible, emptyLinear, existingMUCHeader,
                    existingMUCRecyclerView, inviteByLinkLayout, listContainer,
                    panelConnectionAlert, processLinear, recentView, resetLinkLayout,
                    resetLinkTextView, searchBarDivideLine, selectContactHintTv, sessionsListView,
                    topBar, tvInviteByLink, txtEmptyView, txtIBTipsCenter);
        }
        // Only one id is ever reported, even when several views are missing, because the block
        // exits at the first miss.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
