/*
 * Wraps the add-contacts layout, a linear-layout root with one required button, so callers can
 * reach the button without doing their own lookup. inflate creates the view and hands it to bind,
 * which checks for the button before building the binding.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMmChatsListAddContactsFteViewBinding implements ViewBinding {

    @NonNull
    public final Button btnAddContacts;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static ZmMmChatsListAddContactsFteViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Creates an unattached view with no parent to size it against.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmMmChatsListAddContactsFteViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent, if given, only informs the root's layout params; the view is added to it in
        // a separate step.
        View view = layoutInflater.inflate(R.layout.zm_mm_chats_list_add_contacts_fte_view, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmMmChatsListAddContactsFteViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddContacts) {
        this.rootView = rootView;
        this.btnAddContacts = btnAddContacts;
    }

    @NonNull
    public static ZmMmChatsListAddContactsFteViewBinding bind(@NonNull View view) {
        // The search covers the descendants of view; a button that sits in some other layout is
        // not found.
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_add_contacts);
        if (button != null) {
            // The root cast runs only after the button is found, so a root of a different type
            // fails with ClassCastException.
            return new ZmMmChatsListAddContactsFteViewBinding((LinearLayout) view, button);
        }
        // With a single lookup there is only one possible ID to report, so the name is resolved
        // directly instead of through an id variable.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_add_contacts)));
    }
}
