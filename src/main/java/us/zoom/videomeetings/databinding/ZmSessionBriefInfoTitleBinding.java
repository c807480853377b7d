/*
 * Binds the zm_session_brief_info_title layout by inflating it straight into a caller's parent and
 * then treating that parent as the binding root. bind finds four image views, a ViewStub and three
 * text views by id below the root. It throws a NullPointerException naming the first missing id,
 * and otherwise stores them in final fields through the private constructor. getRoot therefore
 * returns the caller's container, typed only as View.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmSessionBriefInfoTitleBinding implements ViewBinding {
    /**
     * Whatever view was passed to bind; through inflate this is the caller's parent, which may
     * hold views besides this layout's.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView ivArchived;

    @NonNull
    public final AppCompatImageView ivEncrypted;

    @NonNull
    public final AppCompatImageView ivMuted;

    @NonNull
    public final AppCompatImageView ivPrivateChannel;

    /**
     * Refers to the stub itself. Once ViewStub.inflate() runs, the stub is replaced in the
     * hierarchy, so this field does not lead to the view that takes its place.
     */
    @NonNull
    public final ViewStub stubTitle;

    @NonNull
    public final TextView txtSessionListClassification;

    @NonNull
    public final TextView txtSessionListExternal;

    @NonNull
    public final ZMCommonTextView txtSubCmcName;

    /**
     * Private, so instances come only from bind. The four AppCompatImageView parameters are
     * adjacent, so their order here and in bind's call must agree, or each image field points at
     * another icon.
     */
    private ZmSessionBriefInfoTitleBinding(@NonNull View rootView,
            @NonNull AppCompatImageView ivArchived, @NonNull AppCompatImageView ivEncrypted,
            @NonNull AppCompatImageView ivMuted, @NonNull AppCompatImageView ivPrivateChannel,
            @NonNull ViewStub stubTitle,
            @NonNull TextView txtSessionListClassification,
            @NonNull TextView txtSessionListExternal, @NonNull ZMCommonTextView txtSubCmcName) {
        this.rootView = rootView;
        this.ivArchived = ivArchived;
        this.ivEncrypted = ivEncrypted;
        this.ivMuted = ivMuted;
        this.ivPrivateChannel = ivPrivateChannel;
        this.stubTitle = stubTitle;
        this.txtSessionListClassification = txtSessionListClassification;
        this.txtSessionListExternal = txtSessionListExternal;
        this.txtSubCmcName = txtSubCmcName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Works on any view whose subtree holds these ids. findChildViewById walks the root's children
     * in order and returns the first match, so when the root is a shared parent, another child
     * carrying one of these ids can be bound instead.
     */
    @NonNull
    public static ZmSessionBriefInfoTitleBinding bind(@NonNull View rootView) {
        // Kept outside the block so that, after a break, it still holds the id whose lookup
        // returned null, for the message built below.
        int id;
        missingId: {
            id = R.id.ivArchived;
            AppCompatImageView ivArchived = ViewBindings.findChildViewById(rootView, id);
            if (ivArchived == null) {
                break missingId;
            }

            id = R.id.ivEncrypted;
            AppCompatImageView ivEncrypted = ViewBindings.findChildViewById(rootView, id);
            if (ivEncrypted == null) {
                break missingId;
            }

            id = R.id.ivMuted;
            AppCompatImageView ivMuted = ViewBindings.findChildViewById(rootView, id);
            if (ivMuted == null) {
                break missingId;
            }

            id = R.id.ivPrivateChannel;
            AppCompatImageView ivPrivateChannel = ViewBindings.findChildViewById(rootView, id);
            if (ivPrivateChannel == null) {
                break missingId;
            }

            id = R.id.stubTitle;
            ViewStub stubTitle = ViewBindings.findChildViewById(rootView, id);
            if (stubTitle == null) {
                break missingId;
            }

            id = R.id.txtSessionListClassification;
            TextView txtSessionListClassification = ViewBindings.findChildViewById(rootView, id);
            if (txtSessionListClassification == null) {
                break missingId;
            }

            id = R.id.txtSessionListExternal;
            TextView txtSessionListExternal = ViewBindings.findChildViewById(rootView, id);
            if (txtSessionListExternal == null) {
                break missingId;
            }

            id = R.id.txtSubCmcName;
            ZMCommonTextView txtSubCmcName = ViewBindings.findChildViewById(rootView, id);
            if (txtSubCmcName == null) {
                break missingId;
            }

            // rootView is passed on uncast, because the root here is only required to be a View.
            return new ZmSessionBriefInfoTitleBinding(rootView, ivArchived, ivEncrypted,
                    ivMuted, ivPrivateChannel, stubTitle, txtSessionListClassification,
                    txtSessionListExternal, txtSubCmcName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ZmSessionBriefInfoTitleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.zm_session_brief_info_title, parent);
        // Binds parent, not the return value of inflate, so the views are searched from the
        // container down and getRoot() is that container.
        return bind(parent);
    }
}
