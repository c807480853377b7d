/*
 * Wraps the add-contact layout, whose root is a FrameLayout, and gives callers typed references to
 * its text view and its relative layout. Both inflate overloads end in bind, which looks up the
 * two children by id and throws with the missing child's resource name if either is absent.
 * Because the constructor is private, every binding built here holds non-null children.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmAddrbookAddContactFteViewBinding implements ViewBinding {
    public final TextView addContactFTE;
    public final RelativeLayout layoutFTE;
    private final FrameLayout rootView;

    public static ZmAddrbookAddContactFteViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmAddrbookAddContactFteViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach set to false returns the new root rather than the parent, and bind
        // needs the root; the optional addView attaches it afterwards.
        View inflate = layoutInflater.inflate(R.layout.zm_addrbook_add_contact_fte_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ZmAddrbookAddContactFteViewBinding(FrameLayout frameLayout, TextView textView, RelativeLayout relativeLayout) {
        this.rootView = frameLayout;
        this.addContactFTE = textView;
        this.layoutFTE = relativeLayout;
    }

    public static ZmAddrbookAddContactFteViewBinding bind(View view) {
        // Holds the id of the view being looked up, reported if it is missing
        int id = R.id.addContactFTE;
        // The text view is looked up first, so if both children are missing the error names
        // addContactFTE.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.layoutFTE;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (relativeLayout != null) {
                // The root is cast to FrameLayout only after both lookups succeed, so a root of
                // another type fails here with a ClassCastException.
                return new ZmAddrbookAddContactFteViewBinding((FrameLayout) view, textView, relativeLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
