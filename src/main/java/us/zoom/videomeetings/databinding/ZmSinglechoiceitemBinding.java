/*
 * Binds the zm_singlechoiceitem layout, a RelativeLayout row with a CheckBox and a name TextView,
 * to typed fields. inflate leads to bind, which resolves both children by id and throws
 * NullPointerException naming the first one missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmSinglechoiceitemBinding implements ViewBinding {
    public final CheckBox checkbutton;
    public final TextView name;
    private final RelativeLayout rootView;

    public static ZmSinglechoiceitemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ZmSinglechoiceitemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching so the row root is returned; passing attachToParent true
        // requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.zm_singlechoiceitem, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ZmSinglechoiceitemBinding bind(View view) {
        // checkbutton is resolved before name, and i tracks the id under lookup so the error
        // message names the one that failed.
        int i = R.id.checkbutton;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, i);
        if (checkBox != null) {
            i = R.id.name;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                // This cast throws ClassCastException if the row root is not a RelativeLayout.
                return new ZmSinglechoiceitemBinding((RelativeLayout) view, checkBox, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private ZmSinglechoiceitemBinding(RelativeLayout relativeLayout, CheckBox checkBox, TextView textView) {
        this.rootView = relativeLayout;
        this.checkbutton = checkBox;
        this.name = textView;
    }
}
