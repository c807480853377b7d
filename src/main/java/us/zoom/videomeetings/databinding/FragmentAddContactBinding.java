/*
 * Inflates or binds a screen made of a title bar with a back control, an avatar, a name, a label
 * and a button, and exposes each as a field. The inflate overloads call bind, and bind calls the
 * private constructor. bind resolves six children in a fixed order and stops at the first one that
 * is missing. It throws rather than return a partly filled binding, so every public field is
 * non-null once construction succeeds.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;

public final class FragmentAddContactBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView btnBack;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final AvatarView zmAddContactAvatarView;
    @NonNull
    public final Button zmAddContactBtn;
    @NonNull
    public final TextView zmAddContactLabel;
    @NonNull
    public final TextView zmAddContactName;

    @NonNull
    public static FragmentAddContactBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragmentAddContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the LinearLayout root as the inflated result for bind. The parent,
        // when given, still shapes the layout params. attachToParent true then adds the root
        // explicitly and requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_add_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private FragmentAddContactBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull RelativeLayout titleBar, @NonNull AvatarView zmAddContactAvatarView, @NonNull Button zmAddContactBtn, @NonNull TextView zmAddContactLabel, @NonNull TextView zmAddContactName) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.titleBar = titleBar;
        this.zmAddContactAvatarView = zmAddContactAvatarView;
        this.zmAddContactBtn = zmAddContactBtn;
        this.zmAddContactLabel = zmAddContactLabel;
        this.zmAddContactName = zmAddContactName;
    }

    @NonNull
    public static FragmentAddContactBinding bind(@NonNull View rootView) {
        // Lookups nest in the order btnBack, title_bar, avatar, button, label and name, and id is
        // updated before each one. If, for example, the button is missing, later lookups are
        // skipped.
        int id = R.id.btnBack;
        TextView btnBack = ViewBindings.findChildViewById(rootView, id);
        if (btnBack != null) {
            id = R.id.title_bar;
            RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar != null) {
                id = R.id.zm_add_contact_avatarView;
                AvatarView zmAddContactAvatarView = ViewBindings.findChildViewById(rootView, id);
                if (zmAddContactAvatarView != null) {
                    id = R.id.zm_add_contact_btn;
                    Button zmAddContactBtn = ViewBindings.findChildViewById(rootView, id);
                    if (zmAddContactBtn != null) {
                        id = R.id.zm_add_contact_label;
                        TextView zmAddContactLabel = ViewBindings.findChildViewById(rootView, id);
                        if (zmAddContactLabel != null) {
                            id = R.id.zm_add_contact_name;
                            TextView zmAddContactName = ViewBindings.findChildViewById(rootView, id);
                            if (zmAddContactName != null) {
                                // Reached only after all six lookups succeed. The root must be a
                                // LinearLayout for the cast.
                                return new FragmentAddContactBinding((LinearLayout) rootView, btnBack, titleBar, zmAddContactAvatarView, zmAddContactBtn, zmAddContactLabel, zmAddContactName);
                            }
                        }
                    }
                }
            }
        }
        // id names the first child that was not found. In the button example above, it is
        // R.id.zm_add_contact_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
