/*
 * Binds the same eight child IDs as `ZmSessionBriefInfoTitleNewBinding`, but to framework and
 * AppCompat widget types: `AppCompatImageView` for the four icons, `TextView` for two labels and
 * `ZMCommonTextView` for the sub name. `inflate` attaches the slim title layout to a caller-given
 * parent and hands that parent to `bind`. `bind` returns a binding only after every lookup
 * succeeds and throws otherwise. The held root is the view `bind` received, so after `inflate` it
 * is the parent, not a fresh child. The field types must match the widgets the slim layout
 * declares, or the casts in `bind` fail.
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

public final class ZmSessionBriefInfoTitleSlimBinding implements ViewBinding {

    /**
     * The view passed to `bind`; when created through `inflate` it is the parent the layout was
     * attached to.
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
     * The stub object itself. Once inflated, a `ViewStub` is replaced in its parent by the
     * inflated layout, so later work should use the view its `inflate` returns, not this field.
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
     * Private, so the only route to an instance is `bind`, which calls this only with all eight
     * views found.
     */
    private ZmSessionBriefInfoTitleSlimBinding(@NonNull View rootView, @NonNull AppCompatImageView ivArchived, @NonNull AppCompatImageView ivEncrypted, @NonNull AppCompatImageView ivMuted, @NonNull AppCompatImageView ivPrivateChannel, @NonNull ViewStub stubTitle, @NonNull TextView txtSessionListClassification, @NonNull TextView txtSessionListExternal, @NonNull ZMCommonTextView txtSubCmcName) {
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

    /**
     * Lookups run in field order, and each one runs only if the previous one found a view. `id` is
     * updated before each lookup, so on failure it holds the first absent ID. For instance, with
     * everything present except `txtSessionListExternal`, `id` equals
     * `R.id.txtSessionListExternal` when the chain exits. A matching ID on a view of another class
     * raises `ClassCastException` rather than this message.
     */
    @NonNull
    public static ZmSessionBriefInfoTitleSlimBinding bind(@NonNull View view) {
        int id = R.id.ivArchived;
        AppCompatImageView ivArchived = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (ivArchived != null) {
            id = R.id.ivEncrypted;
            AppCompatImageView ivEncrypted = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (ivEncrypted != null) {
                id = R.id.ivMuted;
                AppCompatImageView ivMuted = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (ivMuted != null) {
                    id = R.id.ivPrivateChannel;
                    AppCompatImageView ivPrivateChannel = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (ivPrivateChannel != null) {
                        id = R.id.stubTitle;
                        ViewStub stubTitle = (ViewStub) ViewBindings.findChildViewById(view, id);
                        if (stubTitle != null) {
                            id = R.id.txtSessionListClassification;
                            TextView txtSessionListClassification = (TextView) ViewBindings.findChildViewById(view, id);
                            if (txtSessionListClassification != null) {
                                id = R.id.txtSessionListExternal;
                                TextView txtSessionListExternal = (TextView) ViewBindings.findChildViewById(view, id);
                                if (txtSessionListExternal != null) {
                                    id = R.id.txtSubCmcName;
                                    ZMCommonTextView txtSubCmcName = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                    if (txtSubCmcName != null) {
                                        return new ZmSessionBriefInfoTitleSlimBinding(view, ivArchived, ivEncrypted, ivMuted, ivPrivateChannel, stubTitle, txtSessionListClassification, txtSessionListExternal, txtSubCmcName);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup. The message carries the resource name of `id`, not its
        // raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ZmSessionBriefInfoTitleSlimBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.zm_session_brief_info_title_slim, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    /**
     * Returns the view `bind` was given, typed as `View` since after `inflate` it is the caller's
     * container.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
