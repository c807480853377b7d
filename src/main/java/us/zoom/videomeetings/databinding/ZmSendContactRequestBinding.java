/*
 * Wraps the zm_send_contact_request layout, whose root is a LinearLayout, and gives typed,
 * non-null access to 26 of its descendant views by id. The inflate overloads build the tree from
 * the layout resource and hand its root to bind. bind looks up each id in a fixed order and only
 * then calls the private constructor, which fills the final fields. If any lookup comes back null,
 * bind stops at that id and throws a NullPointerException carrying its resource name, so a
 * half-filled instance is never returned.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmSendContactRequestBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns it, and it is taken directly
     * rather than found by an id lookup.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below is final and set once in the constructor. bind calls the constructor
     * only after every lookup returned a view, so none of these fields is null on an instance that
     * bind returned.
     */
    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final Button btnAddContact;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnDecodeErrorBack;

    @NonNull
    public final Button btnDecodeErrorCancel;

    @NonNull
    public final Button btnDecodeErrorRetry;

    @NonNull
    public final Button btnDone;

    @NonNull
    public final Button btnDoneConnected;

    @NonNull
    public final Button btnRight;

    @NonNull
    public final LinearLayout llAlreadyConnectedLayout;

    @NonNull
    public final LinearLayout llConnectBtnLayout;

    @NonNull
    public final LinearLayout llContactCardLayout;

    @NonNull
    public final LinearLayout llContactRequestLoading;

    @NonNull
    public final LinearLayout llContactRequestSentLayout;

    @NonNull
    public final LinearLayout llDecodeLinkErrorLayout;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvAlreadyConnected;

    @NonNull
    public final TextView tvConnectError;

    @NonNull
    public final TextView tvConnectWith;

    @NonNull
    public final TextView tvDecodeLinkError;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSentRequest;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    /**
     * Inflates with no parent, so the root is not attached and the inflater has no container from
     * which to build layout params for it; the caller adds getRoot() to a parent itself.
     */
    @NonNull
    public static ZmSendContactRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false. A given parent only lets the inflater build layout
     * params for the root, and the explicit addView below attaches it once. When attachToParent is
     * true the parent must be non-null, because it is dereferenced in addView.
     */
    @NonNull
    public static ZmSendContactRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_send_contact_request, parent, false);
        // The root is added before bind runs, so if a child id is missing the exception comes
        // after the root is already inside the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same object stored by the constructor, typed as LinearLayout rather than plain
     * View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Private, so instances come only from bind after every view was found. Many parameters share
     * a type, such as the run of Buttons and the run of TextViews. The argument order in bind's
     * call must therefore match this list exactly: swapping two arguments of the same type still
     * compiles but ties each field to the wrong view.
     */
    private ZmSendContactRequestBinding(@NonNull LinearLayout rootView,
            @NonNull AvatarView avatarView, @NonNull Button btnAddContact,
            @NonNull ImageButton btnBack, @NonNull Button btnCancel,
            @NonNull Button btnDecodeErrorBack, @NonNull Button btnDecodeErrorCancel,
            @NonNull Button btnDecodeErrorRetry, @NonNull Button btnDone,
            @NonNull Button btnDoneConnected, @NonNull Button btnRight,
            @NonNull LinearLayout llAlreadyConnectedLayout,
            @NonNull LinearLayout llConnectBtnLayout, @NonNull LinearLayout llContactCardLayout,
            @NonNull LinearLayout llContactRequestLoading,
            @NonNull LinearLayout llContactRequestSentLayout,
            @NonNull LinearLayout llDecodeLinkErrorLayout,
            @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull ProgressBar progressBar,
            @NonNull TextView tvAlreadyConnected, @NonNull TextView tvConnectError,
            @NonNull TextView tvConnectWith, @NonNull TextView tvDecodeLinkError,
            @NonNull TextView tvName, @NonNull TextView tvSentRequest,
            @NonNull TextView tvTitle, @NonNull ZMDynTextSizeTextView txtTitle) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.btnAddContact = btnAddContact;
        this.btnBack = btnBack;
        this.btnCancel = btnCancel;
        this.btnDecodeErrorBack = btnDecodeErrorBack;
        this.btnDecodeErrorCancel = btnDecodeErrorCancel;
        this.btnDecodeErrorRetry = btnDecodeErrorRetry;
        this.btnDone = btnDone;
        this.btnDoneConnected = btnDoneConnected;
        this.btnRight = btnRight;
        this.llAlreadyConnectedLayout = llAlreadyConnectedLayout;
        this.llConnectBtnLayout = llConnectBtnLayout;
        this.llContactCardLayout = llContactCardLayout;
        this.llContactRequestLoading = llContactRequestLoading;
        this.llContactRequestSentLayout = llContactRequestSentLayout;
        this.llDecodeLinkErrorLayout = llDecodeLinkErrorLayout;
        this.panelTitleBar = panelTitleBar;
        this.progressBar = progressBar;
        this.tvAlreadyConnected = tvAlreadyConnected;
        this.tvConnectError = tvConnectError;
        this.tvConnectWith = tvConnectWith;
        this.tvDecodeLinkError = tvDecodeLinkError;
        this.tvName = tvName;
        this.tvSentRequest = tvSentRequest;
        this.tvTitle = tvTitle;
        this.txtTitle = txtTitle;
    }

    /**
     * Looks up every required descendant of rootView by id and returns a binding only if all are
     * present. ViewBindings.findChildViewById searches below rootView and returns null when an id
     * is absent; each null leaves the labeled block by break, skipping the return and falling
     * through to the throw. Each result is cast by its assignment, so a view of the wrong class
     * under a known id fails with ClassCastException rather than the missing-view message.
     */
    @NonNull
    public static ZmSendContactRequestBinding bind(@NonNull View rootView) {
        // Declared outside the block so it is still in scope at the throw. Every step assigns it
        // before its lookup, so after a break it holds exactly the id that was not found.
        int id;
        // Example: the layout has every view except tv_connect_with and tv_name. The lookups
        // succeed through tv_connect_error, then id becomes R.id.tv_connect_with, that lookup
        // returns null, and the message names tv_connect_with. tv_name is never checked, so only
        // the first missing id in this order is reported.
        missingId: {
            id = R.id.avatarView;
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }
            id = R.id.btn_add_contact;
            Button btnAddContact = ViewBindings.findChildViewById(rootView, id);
            if (btnAddContact == null) {
                break missingId;
            }
            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.btn_decode_error_back;
            Button btnDecodeErrorBack = ViewBindings.findChildViewById(rootView, id);
            if (btnDecodeErrorBack == null) {
                break missingId;
            }
            id = R.id.btn_decode_error_cancel;
            Button btnDecodeErrorCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnDecodeErrorCancel == null) {
                break missingId;
            }
            id = R.id.btn_decode_error_retry;
            Button btnDecodeErrorRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnDecodeErrorRetry == null) {
                break missingId;
            }
            id = R.id.btn_done;
            Button btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }
            id = R.id.btn_done_connected;
            Button btnDoneConnected = ViewBindings.findChildViewById(rootView, id);
            if (btnDoneConnected == null) {
                break missingId;
            }
            id = R.id.btnRight;
            Button btnRight = ViewBindings.findChildViewById(rootView, id);
            if (btnRight == null) {
                break missingId;
            }
            id = R.id.ll_already_connected_layout;
            LinearLayout llAlreadyConnectedLayout = ViewBindings.findChildViewById(rootView, id);
            if (llAlreadyConnectedLayout == null) {
                break missingId;
            }
            id = R.id.ll_connect_btn_layout;
            LinearLayout llConnectBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (llConnectBtnLayout == null) {
                break missingId;
            }
            id = R.id.ll_contact_card_layout;
            LinearLayout llContactCardLayout = ViewBindings.findChildViewById(rootView, id);
            if (llContactCardLayout == null) {
                break missingId;
            }
            id = R.id.ll_contact_request_loading;
            LinearLayout llContactRequestLoading = ViewBindings.findChildViewById(rootView, id);
            if (llContactRequestLoading == null) {
                break missingId;
            }
            id = R.id.ll_contact_request_sent_layout;
            LinearLayout llContactRequestSentLayout = ViewBindings.findChildViewById(rootView, id);
            if (llContactRequestSentLayout == null) {
                break missingId;
            }
            id = R.id.ll_decode_link_error_layout;
            LinearLayout llDecodeLinkErrorLayout = ViewBindings.findChildViewById(rootView, id);
            if (llDecodeLinkErrorLayout == null) {
                break missingId;
            }
            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.tv_already_connected;
            TextView tvAlreadyConnected = ViewBindings.findChildViewById(rootView, id);
            if (tvAlreadyConnected == null) {
                break missingId;
            }
            id = R.id.tv_connect_error;
            TextView tvConnectError = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectError == null) {
                break missingId;
            }
            id = R.id.tv_connect_with;
            TextView tvConnectWith = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectWith == null) {
                break missingId;
            }
            id = R.id.tv_decode_link_error;
            TextView tvDecodeLinkError = ViewBindings.findChildViewById(rootView, id);
            if (tvDecodeLinkError == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_sent_request;
            TextView tvSentRequest = ViewBindings.findChildViewById(rootView, id);
            if (tvSentRequest == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }
            // Reached only when all lookups succeeded. The cast comes last, so a root that is not
            // a LinearLayout throws ClassCastException only after every child was found.
            return new ZmSendContactRequestBinding((LinearLayout) rootView, avatarView,
                    btnAddContact, btnBack, btnCancel, btnDecodeErrorBack, btnDecodeErrorCancel,
                    btnDecodeErrorRetry, btnDone, btnDoneConnected, btnRight, llAlreadyConnectedLayout,
                    llConnectBtnLayout, llContactCardLayout, llContactRequestLoading,
                    llContactRequestSentLayout, llDecodeLinkErrorLayout, panelTitleBar, progressBar,
                    tvAlreadyConnected, tvConnectError, tvConnectWith, tvDecodeLinkError, tvName,
                    tvSentRequest, tvTitle, txtTitle);
        }
        // getResourceName gives the full name in package:type/entry form, so the message is the
        // fixed prefix followed by a name ending in, for example, id/tv_connect_with.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
