/*
 * Inflates the brief-info title layout into a caller-given parent and exposes its child views as
 * final fields. `inflate` attaches the layout to that parent and passes the parent itself to
 * `bind`. `bind` searches below whatever view it receives for eight IDs in a fixed order. An
 * instance is built only when all eight are found, so every public field is non-null once a
 * binding exists. The exposed views are four image icons, one title `ViewStub` and three text
 * views. The held root is the view `bind` was given, so after `inflate` it is the caller's parent
 * rather than a new child.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.image.ZMPrismImageView;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.uicommon.widget.view.CommonPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmSessionBriefInfoTitleNewBinding implements ViewBinding {

    /**
     * Whatever view `bind` received; after `inflate` this is the caller's parent `ViewGroup`,
     * which the caller already owns.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ZMPrismImageView ivArchived;

    @NonNull
    public final ZMPrismImageView ivEncrypted;

    @NonNull
    public final ZMPrismImageView ivMuted;

    @NonNull
    public final ZMPrismImageView ivPrivateChannel;

    /**
     * Holds the stub object itself. Inflating a `ViewStub` swaps it out of the hierarchy for the
     * inflated layout, so code should keep the view returned by the stub's `inflate` instead of
     * reading this field afterward.
     */
    @NonNull
    public final ViewStub stubTitle;

    @NonNull
    public final ZMPrismTextView txtSessionListClassification;

    @NonNull
    public final ZMPrismTextView txtSessionListExternal;

    @NonNull
    public final CommonPrismTextView txtSubCmcName;

    /**
     * Private, so instances come only from `bind`, after every lookup has already succeeded.
     */
    private ZmSessionBriefInfoTitleNewBinding(@NonNull View rootView, @NonNull ZMPrismImageView ivArchived, @NonNull ZMPrismImageView ivEncrypted, @NonNull ZMPrismImageView ivMuted, @NonNull ZMPrismImageView ivPrivateChannel, @NonNull ViewStub stubTitle, @NonNull ZMPrismTextView txtSessionListClassification, @NonNull ZMPrismTextView txtSessionListExternal, @NonNull CommonPrismTextView txtSubCmcName) {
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
     * Each lookup runs only if the one before it found a view. `id` is reassigned just before each
     * lookup, so when the chain falls through it still holds the first ID that was not found. For
     * example, if `ivArchived` is found but `ivEncrypted` is not, `id` equals `R.id.ivEncrypted`
     * and the exception names that entry. A view whose ID matches but whose class differs fails
     * the cast with `ClassCastException` instead.
     */
    @NonNull
    public static ZmSessionBriefInfoTitleNewBinding bind(@NonNull View view) {
        int id = R.id.ivArchived;
        ZMPrismImageView ivArchived = (ZMPrismImageView) ViewBindings.findChildViewById(view, id);
        if (ivArchived != null) {
            id = R.id.ivEncrypted;
            ZMPrismImageView ivEncrypted = (ZMPrismImageView) ViewBindings.findChildViewById(view, id);
            if (ivEncrypted != null) {
                id = R.id.ivMuted;
                ZMPrismImageView ivMuted = (ZMPrismImageView) ViewBindings.findChildViewById(view, id);
                if (ivMuted != null) {
                    id = R.id.ivPrivateChannel;
                    ZMPrismImageView ivPrivateChannel = (ZMPrismImageView) ViewBindings.findChildViewById(view, id);
                    if (ivPrivateChannel != null) {
                        id = R.id.stubTitle;
                        ViewStub stubTitle = (ViewStub) ViewBindings.findChildViewById(view, id);
                        if (stubTitle != null) {
                            id = R.id.txtSessionListClassification;
                            ZMPrismTextView txtSessionListClassification = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                            if (txtSessionListClassification != null) {
                                id = R.id.txtSessionListExternal;
                                ZMPrismTextView txtSessionListExternal = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                                if (txtSessionListExternal != null) {
                                    id = R.id.txtSubCmcName;
                                    CommonPrismTextView txtSubCmcName = (CommonPrismTextView) ViewBindings.findChildViewById(view, id);
                                    if (txtSubCmcName != null) {
                                        return new ZmSessionBriefInfoTitleNewBinding(view, ivArchived, ivEncrypted, ivMuted, ivPrivateChannel, stubTitle, txtSessionListClassification, txtSessionListExternal, txtSubCmcName);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. `getResourceName` turns the int ID into a
        // readable name of the form package:id/entry for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ZmSessionBriefInfoTitleNewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.zm_session_brief_info_title_new, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    /**
     * Typed as plain `View` because, after `inflate`, this is the caller's parent, whose concrete
     * class the binding does not fix.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
