/*
 * Wraps the share-call-forward layout, whose root is a ConstraintLayout, in an object with one
 * final field per bound view. The fields cover avatar and presence, text labels, an editable share
 * text field, action buttons, draft controls, dividers and containers. Callers get an instance
 * from inflate, which builds the layout and passes its root to bind, or they call bind on a root
 * they already have. bind resolves all twenty children in a fixed order. It either returns a fully
 * populated binding or throws a NullPointerException naming the first ID it could not find.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.view.IMPresenceStateView;

/**
 * zm_fragment_pbx_share_call_forward.xml 界面的 view binding 类
 */
public final class ZmFragmentPbxShareCallForwardBinding implements ViewBinding {

    /**
     * Root passed to bind, cast to ConstraintLayout and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnShare;

    /**
     * The dividers are bound as plain View, so any view class under these IDs satisfies the
     * lookup, but only View methods are usable without a cast.
     */
    @NonNull
    public final View divider0;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final IMPresenceStateView imgPresence;

    @NonNull
    public final ConstraintLayout infoContainer;

    @NonNull
    public final RelativeLayout layoutAvatar;

    @NonNull
    public final TextView message;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final TextView recordDetail;

    @NonNull
    public final TextView selectedNum;

    /**
     * shareContent is the one EditText among the bound views, so it is the field that holds typed
     * text.
     */
    @NonNull
    public final EditText shareContent;

    @NonNull
    public final LinearLayout shareWithClickView;

    @NonNull
    public final TextView tvDeleteDraft;

    @NonNull
    public final ZMDynTextSizeTextView tvDraft;

    /**
     * Bound from R.id.tv_save_draft and typed Button, so Button methods apply to it without a
     * cast.
     */
    @NonNull
    public final Button tvSaveDraft;

    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    @NonNull
    public final TextView userName;

    @NonNull
    public static ZmFragmentPbxShareCallForwardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied and the view is left
        // detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmFragmentPbxShareCallForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply only layout params. Attaching
        // is done separately with addView, so the root given to bind is the layout's
        // ConstraintLayout and not the parent.
        View root = inflater.inflate(R.layout.zm_fragment_pbx_share_call_forward, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent; otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The constructor is private, so instances come only from bind, where every argument has
     * already been checked to be a non-null view found in the layout.
     */
    private ZmFragmentPbxShareCallForwardBinding(@NonNull ConstraintLayout rootView,
            @NonNull AvatarView avatarView, @NonNull Button btnCancel, @NonNull Button btnShare,
            @NonNull View divider0, @NonNull View divider1, @NonNull View divider2,
            @NonNull IMPresenceStateView imgPresence, @NonNull ConstraintLayout infoContainer,
            @NonNull RelativeLayout layoutAvatar, @NonNull TextView message,
            @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull TextView recordDetail,
            @NonNull TextView selectedNum, @NonNull EditText shareContent,
            @NonNull LinearLayout shareWithClickView, @NonNull TextView tvDeleteDraft,
            @NonNull ZMDynTextSizeTextView tvDraft, @NonNull Button tvSaveDraft,
            @NonNull ZMDynTextSizeTextView txtTitle, @NonNull TextView userName) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.btnCancel = btnCancel;
        this.btnShare = btnShare;
        this.divider0 = divider0;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.imgPresence = imgPresence;
        this.infoContainer = infoContainer;
        this.layoutAvatar = layoutAvatar;
        this.message = message;
        this.panelTitleBar = panelTitleBar;
        this.recordDetail = recordDetail;
        this.selectedNum = selectedNum;
        this.shareContent = shareContent;
        this.shareWithClickView = shareWithClickView;
        this.tvDeleteDraft = tvDeleteDraft;
        this.tvDraft = tvDraft;
        this.tvSaveDraft = tvSaveDraft;
        this.txtTitle = txtTitle;
        this.userName = userName;
    }

    @NonNull
    public static ZmFragmentPbxShareCallForwardBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each lookup means that a break out of this block leaves id on the
        // first missing view in the listed order. The code after the block uses that ID to name
        // the view in the error.
        missingId: {
            id = R.id.avatarView;
            // findChildViewById is generic here, so its return type is inferred from the variable.
            // A view of a different class under this ID fails with ClassCastException at the
            // assignment instead of reaching the missing-view error.
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnShare;
            Button btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.divider0;
            View divider0 = ViewBindings.findChildViewById(rootView, id);
            if (divider0 == null) {
                break missingId;
            }

            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.imgPresence;
            IMPresenceStateView imgPresence = ViewBindings.findChildViewById(rootView, id);
            if (imgPresence == null) {
                break missingId;
            }

            id = R.id.infoContainer;
            ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
            if (infoContainer == null) {
                break missingId;
            }

            id = R.id.layoutAvatar;
            RelativeLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
            if (layoutAvatar == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            id = R.id.recordDetail;
            TextView recordDetail = ViewBindings.findChildViewById(rootView, id);
            if (recordDetail == null) {
                break missingId;
            }

            id = R.id.selectedNum;
            TextView selectedNum = ViewBindings.findChildViewById(rootView, id);
            if (selectedNum == null) {
                break missingId;
            }

            id = R.id.shareContent;
            EditText shareContent = ViewBindings.findChildViewById(rootView, id);
            if (shareContent == null) {
                break missingId;
            }

            id = R.id.shareWithClickView;
            LinearLayout shareWithClickView = ViewBindings.findChildViewById(rootView, id);
            if (shareWithClickView == null) {
                break missingId;
            }

            // The three draft views use snake_case IDs while their fields are camelCase. Renaming
            // one of these IDs in the layout means changing the matching R.id reference here.
            id = R.id.tv_delete_draft;
            TextView tvDeleteDraft = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteDraft == null) {
                break missingId;
            }

            id = R.id.tv_draft;
            ZMDynTextSizeTextView tvDraft = ViewBindings.findChildViewById(rootView, id);
            if (tvDraft == null) {
                break missingId;
            }

            id = R.id.tv_save_draft;
            Button tvSaveDraft = ViewBindings.findChildViewById(rootView, id);
            if (tvSaveDraft == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.userName;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            // Reached only with all twenty views found. Arguments must follow the constructor's
            // parameter order, because several parameters share a type, such as TextView, Button
            // or View, and a swap among them would still compile.
            return new ZmFragmentPbxShareCallForwardBinding((ConstraintLayout) rootView, avatarView,
                    btnCancel, btnShare, divider0, divider1, divider2, imgPresence, infoContainer,
                    layoutAvatar, message, panelTitleBar, recordDetail, selectedNum, shareContent,
                    shareWithClickView, tvDeleteDraft, tvDraft, tvSaveDraft, txtTitle, userName);
        }
        // The full resource name of the missing ID, in package:type/entry form, is appended to the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
