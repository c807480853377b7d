/*
 * Binds the views of the block-threat-call dialog layout to typed public fields so callers can
 * reach its buttons, texts and edit field without repeated lookups. Both inflate overloads inflate
 * the layout and pass the new root to bind. bind looks up six required children by ID and builds
 * the holder only when all of them are found. The root RelativeLayout is stored twice, as rootView
 * and as threatCallRootView, because the latter is the root itself and is not looked up as a
 * child. getRoot hands that root to whatever hosts the dialog.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmBlockThreatCallDialogBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button threatCallBlockBtn;

    @NonNull
    public final Button threatCallCancelBtn;

    @NonNull
    public final LinearLayout threatCallContainer;

    @NonNull
    public final TextView threatCallDesc;

    @NonNull
    public final EditText threatCallEdittext;

    @NonNull
    public final TextView threatCallNumber;

    @NonNull
    public final RelativeLayout threatCallRootView;

    /**
     * With no parent, the inflater has no container to build LayoutParams from, so the root's
     * layout_ attributes are not turned into params.
     */
    @NonNull
    public static ZmBlockThreatCallDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmBlockThreatCallDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the inflated root rather than
        // the parent. viewGroup is still passed so the root gets LayoutParams generated by that
        // parent.
        View inflate = layoutInflater.inflate(R.layout.zm_block_threat_call_dialog, viewGroup, false);
        // The caller must supply a non-null viewGroup whenever attachToParent is true, because
        // this addView call is the only step that attaches the view.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Binding reads the same view tree whether or not the root was attached, so the result
        // does not depend on attachToParent.
        return bind(inflate);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * The constructor is private, so only bind creates instances, and each one has every field
     * filled with a found view.
     */
    private ZmBlockThreatCallDialogBinding(@NonNull RelativeLayout relativeLayout, @NonNull Button button, @NonNull Button button2, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull EditText editText, @NonNull TextView textView2, @NonNull RelativeLayout relativeLayout2) {
        this.rootView = relativeLayout;
        this.threatCallBlockBtn = button;
        this.threatCallCancelBtn = button2;
        this.threatCallContainer = linearLayout;
        this.threatCallDesc = textView;
        this.threatCallEdittext = editText;
        this.threatCallNumber = textView2;
        this.threatCallRootView = relativeLayout2;
    }

    @NonNull
    public static ZmBlockThreatCallDialogBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so after a failed lookup it holds the ID that was
        // missing. Lookups run in this fixed order and stop at the first miss.
        int id = R.id.threat_call_block_btn;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.threat_call_cancel_btn;
            Button button2 = (Button) ViewBindings.findChildViewById(view, id);
            if (button2 != null) {
                id = R.id.threat_call_container;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (linearLayout != null) {
                    id = R.id.threat_call_desc;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.threat_call_edittext;
                        EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
                        if (editText != null) {
                            id = R.id.threat_call_number;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                // The root is cast rather than looked up, so a layout whose root
                                // is not a RelativeLayout fails here with a ClassCastException
                                // instead of the exception below.
                                RelativeLayout relativeLayout = (RelativeLayout) view;
                                // The same root object fills both the rootView and
                                // threatCallRootView slots.
                                return new ZmBlockThreatCallDialogBinding(relativeLayout, button, button2, linearLayout, textView, editText, textView2, relativeLayout);
                            }
                        }
                    }
                }
            }
        }
        // For example, if threat_call_desc is absent, id still holds R.id.threat_call_desc, and
        // the message ends with its full resource name in package:id/entry form.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
