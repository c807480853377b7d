/*
 * Binds a layout rooted at a RelativeLayout to two RadioButtons, a nested RelativeLayout, a
 * TextView, an EditText and a RadioGroup, and exposes each as a final public field. Every path to
 * an instance runs through bind: inflate builds the tree and passes its root, and bind resolves
 * the six children one after another before calling the private constructor. The resource ids use
 * underscores while the fields use camel case, so each id is spelled differently from its field.
 * For example, areImageSelectInsert comes from R.id.are_image_select_insert.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmRichTextImageSelectBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RadioButton areImageSelectFromInternet;

    @NonNull
    public final RelativeLayout areImageSelectFromInternetLayout;

    @NonNull
    public final RadioButton areImageSelectFromLocal;

    @NonNull
    public final TextView areImageSelectInsert;

    @NonNull
    public final EditText areImageSelectInternetImageUrl;

    @NonNull
    public final RadioGroup areImageSelectRadioGroup;

    @NonNull
    public static ZmRichTextImageSelectBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root is returned detached and without layout parameters from a
        // parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmRichTextImageSelectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Returning the layout root rather than the parent depends on attachToRoot being false.
        // Attaching is done afterward and needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.zm_rich_text_image_select, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * The only constructor is private, so the six non-null children always come from a successful
     * bind.
     */
    private ZmRichTextImageSelectBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton areImageSelectFromInternet, @NonNull RelativeLayout areImageSelectFromInternetLayout, @NonNull RadioButton areImageSelectFromLocal, @NonNull TextView areImageSelectInsert, @NonNull EditText areImageSelectInternetImageUrl, @NonNull RadioGroup areImageSelectRadioGroup) {
        this.rootView = rootView;
        this.areImageSelectFromInternet = areImageSelectFromInternet;
        this.areImageSelectFromInternetLayout = areImageSelectFromInternetLayout;
        this.areImageSelectFromLocal = areImageSelectFromLocal;
        this.areImageSelectInsert = areImageSelectInsert;
        this.areImageSelectInternetImageUrl = areImageSelectInternetImageUrl;
        this.areImageSelectRadioGroup = areImageSelectRadioGroup;
    }

    @NonNull
    public static ZmRichTextImageSelectBinding bind(@NonNull View view) {
        // Lookups run in field order and stop at the first null, which leaves id set to that
        // view's id.
        int id = R.id.are_image_select_from_internet;
        RadioButton areImageSelectFromInternet = (RadioButton) ViewBindings.findChildViewById(view, id);
        if (areImageSelectFromInternet != null) {
            id = R.id.are_image_select_from_internet_layout;
            RelativeLayout areImageSelectFromInternetLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (areImageSelectFromInternetLayout != null) {
                id = R.id.are_image_select_from_local;
                RadioButton areImageSelectFromLocal = (RadioButton) ViewBindings.findChildViewById(view, id);
                if (areImageSelectFromLocal != null) {
                    id = R.id.are_image_select_insert;
                    TextView areImageSelectInsert = (TextView) ViewBindings.findChildViewById(view, id);
                    if (areImageSelectInsert != null) {
                        id = R.id.are_image_select_internet_image_url;
                        EditText areImageSelectInternetImageUrl = (EditText) ViewBindings.findChildViewById(view, id);
                        if (areImageSelectInternetImageUrl != null) {
                            id = R.id.are_image_select_radio_group;
                            RadioGroup areImageSelectRadioGroup = (RadioGroup) ViewBindings.findChildViewById(view, id);
                            if (areImageSelectRadioGroup != null) {
                                // The given view must itself be a RelativeLayout; otherwise the
                                // cast throws ClassCastException.
                                return new ZmRichTextImageSelectBinding((RelativeLayout) view, areImageSelectFromInternet, areImageSelectFromInternetLayout, areImageSelectFromLocal, areImageSelectInsert, areImageSelectInternetImageUrl, areImageSelectRadioGroup);
                            }
                        }
                    }
                }
            }
        }
        // Example: if the two radio buttons, the nested layout and the insert text are found but
        // the URL field is missing, id is R.id.are_image_select_internet_image_url, and its
        // resource name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
