/*
 * Binds the add-bookmark screen layout to typed fields: back and store buttons, two EditText
 * fields, a title text, and a ZMIOSStyleTitlebarLayout title bar, under a LinearLayout root. The
 * inflate overloads create the view tree and delegate to bind. bind resolves the six children in a
 * fixed order and builds the binding only when every one is found, so callers can read all fields
 * without null checks. txtURL is typed as an EditText, so its text is editable like edtTitle.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmBookmarkAddViewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final Button btnStore;

    @NonNull
    public final EditText edtTitle;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final EditText txtURL;

    @NonNull
    public static ZmBookmarkAddViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root receives no parent-generated LayoutParams.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmBookmarkAddViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Telling the inflater not to attach makes it return the LinearLayout root rather than the
        // parent; the parent only supplies LayoutParams.
        View inflate = layoutInflater.inflate(R.layout.zm_bookmark_add_view, viewGroup, false);
        // Attaching needs a non-null viewGroup, since addView is called on it here.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Only bind calls this private constructor, passing views it has already verified as non-null.
     */
    private ZmBookmarkAddViewBinding(@NonNull LinearLayout linearLayout, @NonNull Button button, @NonNull Button button2, @NonNull EditText editText, @NonNull ZMIOSStyleTitlebarLayout titlebarLayout, @NonNull TextView textView, @NonNull EditText editText2) {
        this.rootView = linearLayout;
        this.btnBack = button;
        this.btnStore = button2;
        this.edtTitle = editText;
        this.panelTitleBar = titlebarLayout;
        this.txtTitle = textView;
        this.txtURL = editText2;
    }

    @NonNull
    public static ZmBookmarkAddViewBinding bind(@NonNull View view) {
        // id is reassigned ahead of each lookup so the throw below names the first missing view;
        // later lookups are skipped once one fails.
        int id = R.id.btnBack;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.btnStore;
            Button button2 = (Button) ViewBindings.findChildViewById(view, id);
            if (button2 != null) {
                id = R.id.edtTitle;
                EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
                if (editText != null) {
                    id = R.id.panelTitleBar;
                    ZMIOSStyleTitlebarLayout titlebarLayout = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                    if (titlebarLayout != null) {
                        id = R.id.txtTitle;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            id = R.id.txtURL;
                            EditText editText2 = (EditText) ViewBindings.findChildViewById(view, id);
                            if (editText2 != null) {
                                // The root is cast to LinearLayout only after all six children are
                                // found, so a root of another type raises ClassCastException at
                                // this point.
                                return new ZmBookmarkAddViewBinding((LinearLayout) view, button, button2, editText, titlebarLayout, textView, editText2);
                            }
                        }
                    }
                }
            }
        }
        // For example, if panelTitleBar is absent, the three earlier lookups succeed, id remains
        // R.id.panelTitleBar, and its full resource name appears in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
