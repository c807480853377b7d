/*
 * Gives typed access to three EditText fields in the zm_change_plist_appearance layout, whose root
 * must be a LinearLayout. inflate creates the tree and hands it to bind. bind resolves the fields
 * in the order description, name, pronouns and throws a NullPointerException that names the first
 * one it cannot find.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmChangePlistAppearanceBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText editDescription;
    public final EditText editName;
    public final EditText editPronouns;

    private ZmChangePlistAppearanceBinding(LinearLayout linearLayout, EditText editText, EditText editText2, EditText editText3) {
        this.rootView = linearLayout;
        this.editDescription = editText;
        this.editName = editText2;
        this.editPronouns = editText3;
    }

    /**
     * If editDescription is present but editName is missing, id has already been set to
     * R.id.editName. The exception then names editName, and editPronouns is never searched.
     */
    public static ZmChangePlistAppearanceBinding bind(View view) {
        int id = R.id.editDescription;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
        if (editText != null) {
            id = R.id.editName;
            EditText editText2 = (EditText) ViewBindings.findChildViewById(view, id);
            if (editText2 != null) {
                id = R.id.editPronouns;
                EditText editText3 = (EditText) ViewBindings.findChildViewById(view, id);
                if (editText3 != null) {
                    return new ZmChangePlistAppearanceBinding((LinearLayout) view, editText, editText2, editText3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ZmChangePlistAppearanceBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmChangePlistAppearanceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false here and calling addView afterwards applies the parent's layout params
        // without adding the view twice. When attachToParent is true, viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.zm_change_plist_appearance, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
