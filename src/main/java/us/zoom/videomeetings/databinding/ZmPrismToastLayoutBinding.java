/*
 * Binds the toast layout's six views (three ZMPrismButton views, one image view and two text
 * views) to final typed fields. Unlike inflation with a separate root, inflate adds the layout's
 * views straight into the given parent and then binds that parent, so getRoot returns the parent.
 * bind looks up each view in a fixed order and throws on the first one it cannot find, so no
 * binding exists with an unset field.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.image.ZMPrismImageView;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmPrismToastLayoutBinding implements ViewBinding {
    /**
     * The view that was passed to bind; when the binding comes from inflate, this is the caller's
     * parent ViewGroup.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ZMPrismButton action;

    @NonNull
    public final ZMPrismButton close;

    @NonNull
    public final ZMPrismImageView icon;

    @NonNull
    public final ZMPrismButton link;

    @NonNull
    public final ZMPrismTextView message;

    @NonNull
    public final ZMPrismTextView title;

    private ZmPrismToastLayoutBinding(@NonNull View rootView, @NonNull ZMPrismButton action,
                                      @NonNull ZMPrismButton close, @NonNull ZMPrismImageView icon, @NonNull ZMPrismButton link,
                                      @NonNull ZMPrismTextView message, @NonNull ZMPrismTextView title) {
        this.rootView = rootView;
        this.action = action;
        this.close = close;
        this.icon = icon;
        this.link = link;
        this.message = message;
        this.title = title;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmPrismToastLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and is reported by its ID below.
        int id;
        missingId: {
            // Lookups run in the order action, close, icon, link, message, title, and only the
            // first absent view is reported even if several are absent.
            id = R.id.action;
            ZMPrismButton action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.close;
            ZMPrismButton close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.icon;
            ZMPrismImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.link;
            ZMPrismButton link = ViewBindings.findChildViewById(rootView, id);
            if (link == null) {
                break missingId;
            }

            id = R.id.message;
            ZMPrismTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.title;
            ZMPrismTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // rootView is not cast and keeps its plain View type, so any container works as the
            // root as long as it holds all six IDs.
            return new ZmPrismToastLayoutBinding(rootView, action, close, icon, link, message, title);
        }
        // Example: if action and close are found but icon is not, the block exits with id equal to
        // R.id.icon, and the message ends in that ID's resource name, which getResourceName gives
        // in the package:id/icon form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ZmPrismToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @NonNull ViewGroup parent) {
        if (parent == null) {
            // The explicit check throws a NullPointerException naming parent, since without a
            // parent the views have nowhere to go and bind would have no root.
            throw new NullPointerException("parent");
        }
        // With a non-null parent and no attach flag, inflate attaches the layout's views to
        // parent; the return value is ignored because bind is given parent directly.
        inflater.inflate(R.layout.zm_prism_toast_layout, parent);
        return bind(parent);
    }
}
