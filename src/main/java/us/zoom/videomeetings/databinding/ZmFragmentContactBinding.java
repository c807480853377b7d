/*
 * Binds the zm_fragment_contact layout: a ConstraintLayout root with a back button, a
 * ZMRecyclerView list, and a search bar made of a clear button, an edit text and a search icon.
 * The root also holds a title TextView and a plain View. inflate builds the tree and delegates to
 * bind, which finds all seven children by id in sequence. The binding is constructed only when
 * every child exists; otherwise bind throws a NullPointerException naming the first absent id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public final class ZmFragmentContactBinding implements ViewBinding {
    public final Button btnBack;
    public final ZMRecyclerView contactList;
    public final Button searchBarClearBtn;
    public final EditText searchBarEditText;
    public final ImageView searchBarImgSearch;
    private final ConstraintLayout rootView;
    public final TextView txtTitle;
    /**
     * The child with id R.id.view, not the root; the root is reachable only through getRoot.
     */
    public final View view;

    public static ZmFragmentContactBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching so the inflater returns the layout's root, which bind needs,
     * while viewGroup still supplies layout parameters. attachToParent true with a null viewGroup
     * throws at addView.
     */
    public static ZmFragmentContactBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_fragment_contact, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmFragmentContactBinding(ConstraintLayout rootView, Button btnBack, ZMRecyclerView contactList, Button searchBarClearBtn, EditText searchBarEditText, ImageView searchBarImgSearch, TextView txtTitle, View view) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.contactList = contactList;
        this.searchBarClearBtn = searchBarClearBtn;
        this.searchBarEditText = searchBarEditText;
        this.searchBarImgSearch = searchBarImgSearch;
        this.txtTitle = txtTitle;
        this.view = view;
    }

    /**
     * The parameter view is the root; the child with id R.id.view is held in childView so the two
     * are not confused. Lookup order is back button, list, clear button, edit text, search icon,
     * title, child view. For example, if only txtTitle is missing, six lookups run and the message
     * names R.id.txtTitle.
     */
    public static ZmFragmentContactBinding bind(View view) {
        int id = R.id.btnBack;
        Button btnBack = (Button) ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = R.id.contact_list;
            ZMRecyclerView contactList = (ZMRecyclerView) ViewBindings.findChildViewById(view, id);
            if (contactList != null) {
                id = R.id.searchBarClearBtn;
                Button searchBarClearBtn = (Button) ViewBindings.findChildViewById(view, id);
                if (searchBarClearBtn != null) {
                    id = R.id.searchBarEditText;
                    EditText searchBarEditText = (EditText) ViewBindings.findChildViewById(view, id);
                    if (searchBarEditText != null) {
                        id = R.id.searchBarImgSearch;
                        ImageView searchBarImgSearch = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (searchBarImgSearch != null) {
                            id = R.id.txtTitle;
                            TextView txtTitle = (TextView) ViewBindings.findChildViewById(view, id);
                            if (txtTitle != null) {
                                id = R.id.view;
                                View childView = ViewBindings.findChildViewById(view, id);
                                if (childView != null) {
                                    // The root cast to ConstraintLayout throws ClassCastException
                                    // if the layout root has another type.
                                    return new ZmFragmentContactBinding((ConstraintLayout) view, btnBack, contactList, searchBarClearBtn, searchBarEditText, searchBarImgSearch, txtTitle, childView);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
