/*
 * Binds one domain list row: it inflates the row layout, finds its three icons, two text views,
 * the icon container and the text area by id, and holds them in final fields next to the root.
 * Callers can inflate through the static factories, which end in bind, or call bind on a view they
 * already have. Both paths throw if any required child id is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmDomainsListItemBinding implements ViewBinding {
    public final ImageView active;
    public final ImageView add;
    public final ImageView delete;
    public final TextView desc;
    public final RelativeLayout rightIcon;
    /**
     * Root of the inflated row. It is private and exposed only through getRoot, so callers get the
     * concrete RelativeLayout type.
     */
    private final RelativeLayout rootView;
    public final LinearLayout textArea;
    public final TextView url;

    /**
     * Form with no parent: the row gets no layout params from a container and is never attached.
     */
    public static ZmDomainsListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout params and the returned
     * view is the row itself; attaching is then done by hand. If attachToParent is true, viewGroup
     * must be non-null or addView throws a NullPointerException.
     */
    public static ZmDomainsListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_domains_list_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so every instance comes from bind after it has checked that no child is null.
     */
    private ZmDomainsListItemBinding(RelativeLayout relativeLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, RelativeLayout relativeLayout2, LinearLayout linearLayout, TextView textView2) {
        this.rootView = relativeLayout;
        this.active = imageView;
        this.add = imageView2;
        this.delete = imageView3;
        this.desc = textView;
        this.rightIcon = relativeLayout2;
        this.textArea = linearLayout;
        this.url = textView2;
    }

    /**
     * Looks up each child in a fixed order and stops at the first miss. id is updated before each
     * lookup so the exception names the missing view. Example: if active and add are found but
     * delete is not, id still holds R.id.delete when control falls through to the throw. The root
     * is cast to RelativeLayout only after all lookups succeed, so a layout with a different root
     * type raises ClassCastException instead.
     */
    public static ZmDomainsListItemBinding bind(View view) {
        int id = R.id.active;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.add;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                id = R.id.delete;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView3 != null) {
                    id = R.id.desc;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.right_icon;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                        if (relativeLayout != null) {
                            id = R.id.textArea;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (linearLayout != null) {
                                id = R.id.url;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView2 != null) {
                                    return new ZmDomainsListItemBinding((RelativeLayout) view, imageView, imageView2, imageView3, textView, relativeLayout, linearLayout, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
